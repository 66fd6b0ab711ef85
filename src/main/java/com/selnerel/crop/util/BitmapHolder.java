/*
 * release() skips a bitmap that is already recycled and then clears the reference, so a later
 * get() returns null and a second release() does nothing.
 */
package com.selnerel.crop.util;

import android.graphics.Bitmap;

/** Owns one bitmap until release() recycles it. */
public class BitmapHolder {
	private Bitmap bitmap;

	public BitmapHolder(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap get() {
		return bitmap;
	}

	public void release() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
	}
}
