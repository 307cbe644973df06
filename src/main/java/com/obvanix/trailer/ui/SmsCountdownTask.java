package com.obvanix.trailer.ui;

import java.util.TimerTask;

class SmsCountdownTask extends TimerTask{
	final RegisterAccountExistCallback callback ;
	
    SmsCountdownTask(RegisterAccountExistCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// Disables resending on the UI thread, then runs the 60-second loop on its own thread.
		callback.listener.view.handler.post(new Runnable() {
			@Override
			public void run() {
				callback.listener.view.verifyCodeButton.setClickable(false);
			}
		});
		new Thread(new SmsCountdownRunnable(this)).start();
	}	
}
