/*
 * Turns SMS SDK events into messages for the reset view's handler. When the result is -1, event 3
 * posts 0, which submits the reset, and event 2 posts 2, which the handler ignores. Other events
 * with that result post nothing.
 */
package com.obvanix.trailer.ui;

import android.util.Log;

import cn.smssdk.EventHandler;

class ResetSmsEventHandler extends EventHandler
{
    final ResetAccountView resetView;
    
    ResetSmsEventHandler(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    public void afterEvent(int event, int result, Object data)
    {
      Log.d("DEVLOG", "result=" + result + ";event=" + event);
      if (result == -1)
      {
          if (event == 3) {
        	  resetView.handler.sendEmptyMessage(0);
            return;
          }
          if (event == 2) {
        	  resetView.handler.sendEmptyMessage(2);
              return;
          }
      }
      else
      {
          // Every other result posts 1, which shows error 7. data is then treated as a
          // Throwable.
          resetView.handler.sendEmptyMessage(1);
          ((Throwable)data).printStackTrace();
      }
    }
}
