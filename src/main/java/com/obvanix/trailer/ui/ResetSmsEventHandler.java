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
    
    /**
     * Only result -1 with event 3 or event 2 posts a success message. Result -1 with any other
     * event posts nothing.
     */
    public void afterEvent(int paramInt1, int paramInt2, Object paramObject)
    {
      Log.d("DEVLOG", "result=" + paramInt2 + ";event=" + paramInt1);
      if (paramInt2 == -1)
      {
          if (paramInt1 == 3) {
        	  resetView.handler.sendEmptyMessage(0);
            return;
          }
          if (paramInt1 == 2) {
        	  resetView.handler.sendEmptyMessage(2);
              return;
          }
      }
      else
      {
          // Every other result posts 1, which shows error 7. paramObject is then treated as a
          // Throwable.
          resetView.handler.sendEmptyMessage(1);
          ((Throwable)paramObject).printStackTrace();
      }
    }
}
