/*
 * Stand-in for ijkplayer (native, not served by any registry): only what this app calls. It
 * decodes nothing: every source "plays" for DURATION_MS of clock time, with its position moving,
 * then completes. An empty source is an error. Callbacks come on the main thread.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class IjkMediaPlayer implements IMediaPlayer {
    /** How long every source lasts. */
    private static final long DURATION_MS = 10000;
    private static final int MEDIA_ERROR_UNKNOWN = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private boolean prepared;
    private boolean playing;
    /** Position when playback last started or was moved, and the clock at that moment. */
    private long basePosition;
    private long baseClock;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            playing = false;
            basePosition = DURATION_MS;
            if (onCompletion != null) onCompletion.onCompletion(IjkMediaPlayer.this);
        }
    };

    /**
     * Does nothing here, unlike ijkplayer, where this is a native call that ends the player's
     * profiling.
     */
    public static void native_profileEnd() {
    }

    @Override
    public void setDataSource(String path) {
        this.path = path;
    }

    @Override
    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only a null or empty path fails in this stub; any other string prepares, whereas
                // ijkplayer reports an error for a source it cannot open.
                if (path == null || path.length() == 0) {
                    if (onError != null) onError.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                    return;
                }
                prepared = true;
                if (onPrepared != null) onPrepared.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) return;
        if (basePosition >= DURATION_MS) basePosition = 0;
        playing = true;
        baseClock = SystemClock.uptimeMillis();
        handler.postDelayed(complete, DURATION_MS - basePosition);
    }

    @Override
    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(complete);
    }

    @Override
    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        basePosition = Math.max(0, Math.min(msec, DURATION_MS));
        if (wasPlaying) start();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return basePosition;
        return Math.min(DURATION_MS, basePosition + SystemClock.uptimeMillis() - baseClock);
    }

    @Override
    public long getDuration() {
        // Every prepared source reports the same fixed length here, unlike ijkplayer, which
        // reports the media's own duration.
        return prepared ? DURATION_MS : 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }
}
