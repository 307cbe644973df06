/*
 * Fresco drawee view that is sized by an aspect ratio.
 */
package com.obvanix.trailer.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ImageView that keeps aspect ratio when scaled
 */
public class DynamicHeightImageView extends SimpleDraweeView {
    public DynamicHeightImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    public DynamicHeightImageView(final Context context) {
        super(context);
    }

    /**
     * The ratio given is height over width and is inverted for Fresco's width-over-height setting:
     * 1.5 becomes about 0.667, so a view 300 pixels wide is 450 tall.
     */
    public void setHeightRatio(float ratio) {
        setAspectRatio(1 / ratio);
    }
}
