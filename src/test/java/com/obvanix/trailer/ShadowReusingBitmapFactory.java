package com.obvanix.trailer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * The host's side: Robolectric's legacy BitmapFactory decodes into a new bitmap and ignores
 * inBitmap, while Fresco's decoder, as on a device, takes back the bitmap it handed in. This one
 * decodes into that bitmap, so that a drawee view in a test gets its image.
 */
@Implements(BitmapFactory.class)
public class ShadowReusingBitmapFactory extends ShadowBitmapFactory {

	@Implementation
	protected static Bitmap decodeStream(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
		Bitmap decoded = ShadowBitmapFactory.decodeStream(is, outPadding, opts);
		if (decoded == null || opts == null || opts.inBitmap == null) {
			return decoded;
		}
		opts.inBitmap.reconfigure(decoded.getWidth(), decoded.getHeight(), decoded.getConfig());
		return opts.inBitmap;
	}
}
