/*
 * Runs the resend countdown on its own thread, started by ResendCodeTimerTask, and reports each
 * step through resetView.handler rather than touching views from this thread. The count sits in
 * the static ResetAccountView.resetCount, so countdowns running at once share it.
 */
package com.obvanix.trailer.ui;

import android.os.Message;

class ResendCountdownRunnable implements Runnable
{
    final ResendCodeTimerTask owner;

    ResendCountdownRunnable(ResendCodeTimerTask paramResendCodeTimerTask)
    {
        this.owner = paramResendCodeTimerTask;
    }

    public void run()
    {
        try
        {
            // Counts down once per second, posting the remaining seconds, then re-enables the button
            ResetAccountView.resetCount = 60;
            while (ResetAccountView.resetCount > 0)
            {
                // The count drops before the one-second sleep, so the first message carries 59 and
                // the last carries 0, about 60 seconds after the start.
                ResetAccountView.resetCount -= 1;
                Thread.sleep(1000L);
                Message localMessage = new Message();
                // The handler writes obj onto sendCodeButton with an "s" after it.
                localMessage.what = 123;
                localMessage.obj = ResetAccountView.resetCount;
                owner.owner.owner.resetView.handler.sendMessage(localMessage);
            }
            owner.owner.owner.resetView.handler.sendEmptyMessage(124);
            return;
        }
        catch (InterruptedException localInterruptedException)
        {
            localInterruptedException.printStackTrace();
        }
    }
}
