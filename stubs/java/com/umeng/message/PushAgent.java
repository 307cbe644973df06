/*
 * Stand-in for UMeng push (not served by any registry): only what this app calls. Push is a
 * remote service that is not rebuilt: nothing is ever pushed.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
    }

    public void onAppStart() {
    }
}
