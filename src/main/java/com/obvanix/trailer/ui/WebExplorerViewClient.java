/*
 * Keeps each followed link inside the WebView: it shows the activity's progress bar, loads the URL
 * itself and returns true, so no other app handles it.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebExplorerViewClient extends WebViewClient{
    final WebExplorerActivity activity;
    WebExplorerViewClient(WebExplorerActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        activity.mProgressBar.setVisibility(View.VISIBLE);
        view.loadUrl(url);
        return true;
    }
}
