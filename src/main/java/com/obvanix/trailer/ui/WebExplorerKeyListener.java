/*
 * Gives the hardware back key browser behavior inside the WebView of WebExplorerActivity.
 */
package com.obvanix.trailer.ui;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class WebExplorerKeyListener implements View.OnKeyListener{
    final WebExplorerActivity activity;
    WebExplorerKeyListener(WebExplorerActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.i("webExplorer","onBackPressed event:"+keyCode +" event:"+event);

        // Only key down acts, so one press is not handled twice. Back steps through the WebView
        // history and consumes the event. With no history left, it finishes the activity and
        // returns false, letting the event continue. Other keys pass through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (activity.webView.canGoBack()) {
                        activity.webView.goBack();
                        return true;
                    } else {
                        activity.finish();
                    }
            }
        }
        return false;
    }
}
