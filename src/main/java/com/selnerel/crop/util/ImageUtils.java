package com.selnerel.crop.util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

/** Orientation and sampling arithmetic for decoding pictures. */
public class ImageUtils {

	/** The clockwise rotation (0, 90, 180 or 270) the file's EXIF data asks for. */
	public static int readOrientation(String path) {
		try {
			int orientation = new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		} catch (IOException e) {
			Log.w("Image", e);
			return 0;
		}
	}

	/**
	 * The smallest power of two that brings the longer side to at most maxSideLength and the
	 * pixel count to at most maxNumOfPixels. A limit of 0 or less is not applied.
	 */
	public static int computeSampleSize(int width, int height, int maxSideLength, int maxNumOfPixels) {
		int sampleSize = 1;
		while ((maxSideLength > 0 && Math.max(width, height) / sampleSize > maxSideLength)
				|| (maxNumOfPixels > 0 && (long) (width / sampleSize) * (height / sampleSize) > maxNumOfPixels)) {
			sampleSize *= 2;
		}
		return sampleSize;
	}

	/** Maps a width by height picture onto itself turned clockwise by degrees, at the origin. */
	public static Matrix orientationMatrix(int degrees, int width, int height) {
		Matrix matrix = new Matrix();
		matrix.setRotate(degrees);
		RectF bounds = new RectF(0, 0, width, height);
		matrix.mapRect(bounds);
		matrix.postTranslate(-bounds.left, -bounds.top);
		return matrix;
	}
}
