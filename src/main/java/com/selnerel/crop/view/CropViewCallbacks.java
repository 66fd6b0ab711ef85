package com.selnerel.crop.view;

/** Callbacks of com.selnerel.crop.view.CropView. */
public interface CropViewCallbacks {

	/** The crop frame's size in picture pixels changed; previous* describe the frame before. */
	interface CropSizeChangeListener {
		void onCropSizeChanged(int previousWidth, int previousHeight, int previousLeft, int previousTop,
				int sizeWidth, int sizeHeight);
	}
}
