/*
 * On each layout change of the held view, picks a tall or compact header. Above 1500 pixels of
 * height it shows the title and the logo with text; otherwise it hides the title and uses the logo
 * without text.
 */
package com.obvanix.trailer.ui;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.obvanix.trailer.R;

class AvatarLayoutChangeListener implements View.OnLayoutChangeListener {
    final LoginActivity activity;
    final View view;

    AvatarLayoutChangeListener(LoginActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int
            oldTop, int oldRight, int oldBottom) {
        Log.d("CustomScrollView", "onMeasure  " + view.getHeight());
        // Uses the held view's height, not the v argument's. A height of exactly 1500 takes the
        // compact branch.
        if (view.getHeight() > 1500) {
            activity.titleView.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse("res://com.obvanix.trailer/" + R.drawable.logo_with_text);
            activity.logoImage.setImageURI(uri);
        } else {
            activity.titleView.setVisibility(View.GONE);
            Uri uri = Uri.parse("res://com.obvanix.trailer/" + R.drawable.logo_without_text);
            activity.logoImage.setImageURI(uri);
        }
    }
}
