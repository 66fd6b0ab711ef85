package com.selnerel.crop.util;

import android.content.Context;
import android.graphics.BitmapFactory;

/** Screen units and what the platform decoders can do with a file. */
public class DisplayUtils {

	public static int dp2px(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/** BitmapRegionDecoder reads JPEG, PNG, WebP and HEIF files; other files are decoded whole. */
	public static boolean isRegionDecodeSupported(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		String mime = options.outMimeType;
		return "image/jpeg".equals(mime) || "image/png".equals(mime)
				|| "image/webp".equals(mime) || "image/heif".equals(mime);
	}
}
