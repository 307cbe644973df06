/*
 * Turns an actor-details JSON reply into an ActorInfo, stores it on OneCastInfoActivity, and fills
 * the name, occupation, birthplace and description views. For a network avatar URL it shows the
 * image. It also starts an AvatarLoadRunnable thread, which reads the same activity.actorInfo to
 * fetch a second copy of the avatar for the blurred background.
 */
package com.obvanix.trailer.ui;

import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.obvanix.trailer.service.ActorInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class ActorInfoCallback implements QCMovieCallback {

    final OneCastInfoActivity activity;

    ActorInfoCallback(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, JSONObject result) {
        if (result == null)
            return;
        try {
            // The resultCode is not checked. Any parse or view failure is caught below, which can
            // leave the screen partly filled.
            ActorInfo actorObj = activity.actorInfo = JsonUtils.fromJson(result, ActorInfo.class);
            if (activity.actorInfo != null) {
                if (activity.actorInfo.getActorAvatarUrl() != null) {
                    Uri uri = Uri.parse(activity.actorInfo.getActorAvatarUrl());
                    if (UriUtil.isNetworkUri(uri)) {
                        activity.avatarView.setImageURI(uri);
                        new Thread(new AvatarLoadRunnable(this)).start();
                    }
                }
                activity.occupationTextView.setText(actorObj.getActorOccupation());
                activity.birthTextView.setText(actorObj.getActorBirthPlace());
                activity.nameTextView.setText(actorObj.getActorName());

                activity.actorDesc = actorObj.getActorDesc();
                // A null description keeps whatever text the view already had.
                if (activity.actorDesc != null)
                    activity.descTextView.setText(activity.actorDesc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
