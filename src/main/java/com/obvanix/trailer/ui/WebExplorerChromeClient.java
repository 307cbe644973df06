/*
 * Connects a WebExplorerActivity's WebView to the activity's UI. It hides the progress bar when a
 * page finishes, copies page titles into the activity title, and answers page file-upload requests
 * with a system chooser. Window creation, window closing and JavaScript alerts get the
 * WebChromeClient defaults. WebExplorerViewClient shows the progress bar again whenever a link is
 * followed.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obvanix.trailer.R;

class WebExplorerChromeClient extends WebChromeClient{
    final WebExplorerActivity activity;

    WebExplorerChromeClient(WebExplorerActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only progress 100 acts; earlier values leave the bar as it is.
        if (newProgress == 100) {
            activity.mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        }
    }
    /**
     * The WebView calls openFileChooser for a page's upload up to API 20. All three overloads do
     * the same thing. acceptType and capture are ignored, and any file type is offered.
     */
    public void openFileChooser(ValueCallback<Uri> filePathCallback)
    {
        // The callback is kept on the activity, and the chooser is started for a result with
        // REQUEST_FILE_CHOOSER, so the pick comes back to the activity's onActivityResult under
        // that code.
        activity.uploadCallback = filePathCallback;
        Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        imageIntent.addCategory(Intent.CATEGORY_OPENABLE);
        imageIntent.setType("*/*");
        // The chooser's title comes from the photo_chooser string resource.
        String dataStr = activity.getResources().getString(R.string.photo_chooser);
        activity.startActivityForResult(Intent.createChooser(imageIntent, dataStr), WebExplorerActivity.REQUEST_FILE_CHOOSER);

    }
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType)
    {
        activity.uploadCallback = filePathCallback;
        Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imageIntent.addCategory(Intent.CATEGORY_OPENABLE);
        imageIntent.setType("*/*");
        String dataStr = activity.getResources().getString(R.string.photo_chooser);
        activity.startActivityForResult(Intent.createChooser(imageIntent, dataStr), WebExplorerActivity.REQUEST_FILE_CHOOSER);
    }
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture)
    {
        activity.uploadCallback = filePathCallback;
        Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imageIntent.addCategory(Intent.CATEGORY_OPENABLE);
        imageIntent.setType("*/*");
        String dataStr = activity.getResources().getString(R.string.photo_chooser);
        activity.startActivityForResult(Intent.createChooser(imageIntent, dataStr), WebExplorerActivity.REQUEST_FILE_CHOOSER);
    }
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // The page's title becomes the activity's title each time the WebView reports one.
        activity.setTitle(title);
        super.onReceivedTitle(webView, title);
    }
}
