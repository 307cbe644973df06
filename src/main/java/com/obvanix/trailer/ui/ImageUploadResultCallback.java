/*
 * After an image upload, a non-empty pathOrReason becomes the activity's avatarPath and
 * uploadAvatar runs. Result and code are not checked.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.ImageUploader.ImageUploadCallback;

class ImageUploadResultCallback implements ImageUploadCallback {
	final ModifyUserInfoActivity activity;
	
	ImageUploadResultCallback(ModifyUserInfoActivity a) {
		activity = a;
	}
	
	@Override
	public void onResult(int result, int code, String pathOrReason) {
		if (pathOrReason != null && !pathOrReason.isEmpty()) {
			activity.avatarPath = pathOrReason;
			activity.uploadAvatar();
		}
	}
}
