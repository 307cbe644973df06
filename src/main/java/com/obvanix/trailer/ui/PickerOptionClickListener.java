/*
 * Handles taps on the three options of the photo picker popup. The first option only dismisses the
 * popup. The second opens the camera and the third opens the gallery, and each then dismisses the
 * popup.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.view.View.OnClickListener;

class PickerOptionClickListener implements OnClickListener {
	final ModifyUserInfoActivity activity;
	final View firstOption;
	final View secondOption;
	final View thirdOption;
	
	PickerOptionClickListener(ModifyUserInfoActivity a, View f, View s, View t) {
		activity = a;
		firstOption = f;
		secondOption = s;
		thirdOption = t;
	}
	
	@Override
	public void onClick(View v) {
		// Views are compared by identity, so only the views given to the constructor match, and
		// any other view does nothing.
		if (v == firstOption) {
			activity.dismissPopWindow();
		} else if (v == secondOption) {
			activity.openCamera();
			activity.dismissPopWindow();
		} else if (v == thirdOption) {
			activity.openGallery();
			activity.dismissPopWindow();
		}
	}
}
