/* Stand-in for the PullToZoomView library (not served by any registry): only what this app calls. */
package com.ecloud.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class PullToZoomBase extends FrameLayout {
    /** Asked for more once the list has been scrolled to its end. */
    public interface LoadingListener {
        void onStartLoading();
    }

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
