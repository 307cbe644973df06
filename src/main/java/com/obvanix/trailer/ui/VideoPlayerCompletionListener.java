/*
 * Plays activity.videoPaths one after another; pathIndex holds the next path to start.
 */
package com.obvanix.trailer.ui;

import android.net.Uri;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayerCompletionListener implements IMediaPlayer.OnCompletionListener{
    final VideoPlayerActivity activity;
    VideoPlayerCompletionListener(VideoPlayerActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        // play the next path in the list, if any
        if(activity.pathIndex < activity.videoPaths.size()){
            // The post-increment advances the index. With three paths and pathIndex 1, path 1
            // starts and pathIndex becomes 2; once it reaches 3, playback stops.
            Uri uri = Uri.parse(activity.videoPaths.get(activity.pathIndex++));
            activity.videoView.setVideoURI(uri);
            activity.videoView.start();
        }
    }
}
