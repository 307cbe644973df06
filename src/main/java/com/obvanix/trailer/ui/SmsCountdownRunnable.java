/*
 * Counts the resend delay down on a background thread through the static
 * RegisterView.registerCount. Each second's value goes to the view's handler as message 123, and
 * message 124 is sent at the end.
 */
package com.obvanix.trailer.ui;

import android.os.Message;

class SmsCountdownRunnable implements Runnable {

	final SmsCountdownTask task;
	SmsCountdownRunnable(SmsCountdownTask task) {
		this.task = task;
	}
	
	
	@Override
	public void run() {
    	try {
			RegisterView.registerCount = 60;    
			
			 for (; RegisterView.registerCount > 0; ) 
		         {  
				 // The count drops before the sleep, so the first message, after one second,
				 // carries 59, and the last, after 60 seconds, carries 0. If the sleep is
				 // interrupted, the loop ends and 124 is not sent.
				 RegisterView.registerCount--;
		            Thread.sleep(1000);  
		            Message msg1 = new Message();  
		            msg1.what = 123;  
		            msg1.obj = RegisterView.registerCount;
					task.callback.listener.view.handler.sendMessage(msg1);
		         }  
			 task.callback.listener.view.handler.sendEmptyMessage(124);	
		} catch (InterruptedException e) {
			e.printStackTrace();
		}					 
	}

}
