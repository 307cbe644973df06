/*
 * Receives player errors for VideoPlayerActivity but acts on none, returning false so the error
 * counts as not handled here.
 */
package com.obvanix.trailer.ui;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayerErrorListener implements IMediaPlayer.OnErrorListener {
    final VideoPlayerActivity activity;
    VideoPlayerErrorListener(VideoPlayerActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
