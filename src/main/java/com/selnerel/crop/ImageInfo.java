package com.selnerel.crop;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The picture a crop screen shows: its file and the rotation its EXIF data asks for. */
public class ImageInfo {
	public String path;
	private int orientation;

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	/** The longer side a whole-picture decode needs: the screen's longer side. */
	public int getTargetSize() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return Math.max(metrics.widthPixels, metrics.heightPixels);
	}
}
