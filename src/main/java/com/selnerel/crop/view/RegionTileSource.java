package com.selnerel.crop.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import com.selnerel.crop.util.BitmapHolder;

/**
 * A picture as a small preview of the whole plus, optionally, a region decoder that reads any
 * part of it at full detail. Coordinates are pixels of the stored (not yet rotated) picture.
 */
public class RegionTileSource {
	private BitmapHolder preview;
	private int imageWidth;
	private int imageHeight;
	private BitmapRegionDecoder regionDecoder;

	/** width and height are the full picture's, which the preview shows scaled down. */
	public void setPreview(BitmapHolder preview, int width, int height) {
		this.preview = preview;
		this.imageWidth = width;
		this.imageHeight = height;
	}

	public void setRegionDecoder(BitmapRegionDecoder regionDecoder) {
		this.regionDecoder = regionDecoder;
	}

	public Bitmap getPreview() {
		return preview.get();
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public boolean hasRegionDecoder() {
		return regionDecoder != null;
	}

	/** Reads rect of the full picture, every sampleSize-th pixel. Needs a region decoder. */
	public Bitmap decodeRegion(Rect rect, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		return regionDecoder.decodeRegion(rect, options);
	}

	/** Recycles the preview and the region decoder. */
	public void release() {
		preview.release();
		if (regionDecoder != null) {
			regionDecoder.recycle();
		}
	}
}
