package com.selnerel.crop.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selnerel.crop.task.TaskExecutor.TaskCancelSignal;

/** Decodes a whole picture file, sampled down to a target size. */
public class RegionImageLoader {
	private final String path;
	private final int targetSize;
	private final int maxPixels;

	/** targetSize caps the longer side, maxPixels the pixel count; 0 leaves either open. */
	public RegionImageLoader(String path, int targetSize, int maxPixels) {
		this.path = path;
		this.targetSize = targetSize;
		this.maxPixels = maxPixels;
	}

	/** The sampled bitmap, or null if the file can't be decoded or the task was cancelled. */
	public Bitmap load(TaskCancelSignal cancelSignal) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || cancelSignal.isCancelled()) {
			return null;
		}
		options.inSampleSize = ImageUtils.computeSampleSize(options.outWidth, options.outHeight,
				targetSize, maxPixels);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
