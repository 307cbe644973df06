package com.obvanix.trailer.ui;

import java.util.TimerTask;

class ResendCodeTimerTask extends TimerTask
{
    final ResetAccountExistCallback owner;
    ResendCodeTimerTask(ResetAccountExistCallback paramResetAccountExistCallback)
    {
        this.owner = paramResetAccountExistCallback;
    }

    /**
     * Runs on the Timer's thread: it has the view's handler disable sendCodeButton on the UI
     * thread, then hands the countdown to a new thread.
     */
    public void run()
    {
        this.owner.owner.resetView.handler.post(new Runnable()
        {
            public void run()
            {
                owner.owner.resetView.sendCodeButton.setClickable(false);
            }
        });
        new Thread(new ResendCountdownRunnable(ResendCodeTimerTask.this)).start();
    }
}
