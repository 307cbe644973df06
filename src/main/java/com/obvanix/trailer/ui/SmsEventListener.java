/*
 * Turns SMSSDK event results into handler messages. A result of -1 sends 0 for event 3 and 2 for
 * event 2. Any other result sends 1 and prints data as a Throwable.
 */
package com.obvanix.trailer.ui;

import android.util.Log;

import cn.smssdk.EventHandler;

class SmsEventListener extends EventHandler{
	final RegisterView view;
	SmsEventListener(RegisterView view) {
		this.view = view;
	}
	
	@Override
	public void afterEvent(int event, int result, Object data) {
		Log.d("ROBIN", "result="+result+";event="+event);
		if (result == -1) {
			// 回调完成
			if (event == 3) {
				// 提交验证码成功
				view.handler.sendEmptyMessage(0);
			} else if (event == 2) {
				// 获取验证码成功
				view.handler.sendEmptyMessage(2);
			}
		} else {
			view.handler.sendEmptyMessage(1);
			((Throwable) data).printStackTrace();
		}
		
	}
	
}
