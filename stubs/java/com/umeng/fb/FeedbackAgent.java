/*
 * Stand-in for UMeng feedback (not served by any registry): only what this app calls. The
 * feedback service is not rebuilt: there is no conversation to sync and no feedback screen.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.util.Log;

public class FeedbackAgent {
    public FeedbackAgent(Context context) {
    }

    public void sync() {
        if (Log.LOG) {
            android.util.Log.d("FeedbackAgent", "sync");
        }
    }

    public void openFeedbackPush() {
    }

    public void startFeedbackActivity() {
        if (Log.LOG) {
            android.util.Log.d("FeedbackAgent", "startFeedbackActivity");
        }
    }
}
