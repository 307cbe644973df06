/*
 * A dialog that cannot be cancelled, showing the loading layout with its frame animation already
 * running.
 */
package com.obvanix.trailer.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvanix.trailer.R;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.AppTheme_LoadingStyle);
		setContentView(R.layout.loading);
		// Back presses cannot dismiss it; callers must dismiss it in code.
		setCancelable(false);
		LinearLayout layout = (LinearLayout) findViewById(R.id.loadingDialog);
		ImageView loadingImage = (ImageView) findViewById(R.id.loadingImageView);
		TextView loadingText = (TextView) findViewById(R.id.loadingText);
		// The image's background must be an AnimationDrawable in the layout, or this cast fails.
		AnimationDrawable ad = (AnimationDrawable) loadingImage.getBackground();
		ad.start();
	}
}
