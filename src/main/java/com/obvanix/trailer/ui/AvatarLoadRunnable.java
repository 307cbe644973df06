/*
 * Runs on the thread started by ActorInfoCallback: downloads the avatar bitmap and posts it as
 * msg.obj to the activity's handler. Locking on the activity keeps two downloads from overlapping.
 */
package com.obvanix.trailer.ui;

import android.graphics.Bitmap;
import android.os.Message;

class AvatarLoadRunnable implements Runnable {
	final ActorInfoCallback callback;
	AvatarLoadRunnable(ActorInfoCallback callback)
	{
		this.callback=callback;
	}
	@Override
	public void run() {
		synchronized (callback.activity) {
			Bitmap bitmap = OneCastInfoActivity.downloadBitmap(callback.activity.actorInfo.getActorAvatarUrl());
			Message msg = new Message();
			msg.obj = bitmap;
			callback.activity.handler.sendMessage(msg);
		}
	}

}
