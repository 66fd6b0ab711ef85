package com.selnerel.crop.view;

import com.selnerel.crop.util.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.selnerel.crop.util.BitmapHolder;
import com.selnerel.crop.task.AsyncTask;
import com.selnerel.crop.task.TaskExecutor;

/**
 * A zoomable picture: pinch or double-tap to zoom, drag to pan. With a region decoder in its tile
 * source, the visible part is decoded again at the detail the zoom needs once a gesture ends.
 */
public class PhotoView extends ImageView {
	private static final float MAX_ZOOM = 8f;
	private static final float DOUBLE_TAP_ZOOM = 3f;

	private final Paint detailPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	private RegionTileSource source;
	private int orientation;
	/** Preview pixels to view pixels at zoom 1 (picture turned and fitted in the view). */
	private final Matrix baseMatrix = new Matrix();
	/** The user's zoom and pan, applied after baseMatrix. */
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();

	private Bitmap detail;
	private final Rect detailRegion = new Rect();
	private int detailSampleSize;
	private AsyncTask<Bitmap> detailTask;

	public PhotoView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				zoomMatrix.postTranslate(-distanceX, -distanceY);
				applyMatrix();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				zoomBy(getZoom() > 1.01f ? 1f / getZoom() : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
				requestDetail();
				return true;
			}
		});
	}

	/** Shows a whole decoded picture turned clockwise by orientation degrees. */
	public void setBitmap(Bitmap bitmap, int orientation) {
		RegionTileSource bitmapSource = new RegionTileSource();
		bitmapSource.setPreview(new BitmapHolder(bitmap), bitmap.getWidth(), bitmap.getHeight());
		setTileSource(bitmapSource, orientation);
	}

	/** Shows source's preview turned by orientation degrees, with detail from its decoder. */
	public void setTileSource(RegionTileSource source, int orientation) {
		this.source = source;
		this.orientation = orientation;
		onPause();
		clearDetail();
		setImageBitmap(source.getPreview());
		zoomMatrix.reset();
		updateBaseMatrix();
	}

	public void onPause() {
		if (detailTask != null) {
			detailTask.cancel();
			detailTask = null;
		}
	}

	public void onResume() {
		requestDetail();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateBaseMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			requestDetail();
		}
		return true;
	}

	private void updateBaseMatrix() {
		if (source == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int width = source.getImageWidth();
		int height = source.getImageHeight();
		boolean turned = orientation % 180 != 0;
		float shownWidth = turned ? height : width;
		float shownHeight = turned ? width : height;
		float scale = Math.min(getWidth() / shownWidth, getHeight() / shownHeight);
		Bitmap preview = source.getPreview();
		baseMatrix.setScale(width / (float) preview.getWidth(), height / (float) preview.getHeight());
		baseMatrix.postConcat(ImageUtils.orientationMatrix(orientation, width, height));
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate((getWidth() - shownWidth * scale) / 2, (getHeight() - shownHeight * scale) / 2);
		applyMatrix();
		requestDetail();
	}

	private float getZoom() {
		float[] values = new float[9];
		zoomMatrix.getValues(values);
		return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		float zoom = getZoom();
		float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
		zoomMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
		applyMatrix();
	}

	/** Keeps the picture over the view: centred on an axis where it is smaller, else edge to edge. */
	private void applyMatrix() {
		if (source == null) {
			return;
		}
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(zoomMatrix);
		Bitmap preview = source.getPreview();
		RectF shown = new RectF(0, 0, preview.getWidth(), preview.getHeight());
		displayMatrix.mapRect(shown);
		zoomMatrix.postTranslate(correction(shown.left, shown.right, getWidth()),
				correction(shown.top, shown.bottom, getHeight()));
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(zoomMatrix);
		setImageMatrix(displayMatrix);
	}

	private static float correction(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		return end < size ? size - end : 0;
	}

	/** Matrix from full picture pixels (stored orientation) to view pixels. */
	private Matrix pictureToView() {
		Bitmap preview = source.getPreview();
		Matrix matrix = new Matrix();
		matrix.setScale(preview.getWidth() / (float) source.getImageWidth(),
				preview.getHeight() / (float) source.getImageHeight());
		matrix.postConcat(displayMatrix);
		return matrix;
	}

	/**
	 * Decodes the visible part of the picture when the zoom shows the preview coarser than the
	 * screen: every sampleSize-th pixel, sampleSize the largest power of two the zoom allows.
	 */
	private void requestDetail() {
		if (source == null || !source.hasRegionDecoder() || getWidth() == 0) {
			return;
		}
		Matrix toPicture = new Matrix();
		pictureToView().invert(toPicture);
		RectF visible = new RectF(0, 0, getWidth(), getHeight());
		toPicture.mapRect(visible);
		Rect region = new Rect();
		visible.roundOut(region);
		if (!region.intersect(0, 0, source.getImageWidth(), source.getImageHeight())) {
			return;
		}
		boolean turned = orientation % 180 != 0;
		float picturePixelsPerScreenPixel = Math.max(region.width() / (float) (turned ? getHeight() : getWidth()),
				region.height() / (float) (turned ? getWidth() : getHeight()));
		int sampleSize = 1;
		while (sampleSize * 2 <= picturePixelsPerScreenPixel) {
			sampleSize *= 2;
		}
		if (source.getImageWidth() / sampleSize <= source.getPreview().getWidth()) {
			clearDetail();
			invalidate();
			return;
		}
		onPause();
		int requestedSampleSize = sampleSize;
		detailTask = TaskExecutor.getInstance().submit(
				cancelSignal -> cancelSignal.isCancelled() ? null : source.decodeRegion(region, requestedSampleSize),
				task -> {
					Bitmap result = task.get();
					if (task.isCancelled() || task != detailTask) {
						if (result != null) {
							result.recycle();
						}
						return;
					}
					detailTask = null;
					clearDetail();
					detail = result;
					detailRegion.set(region);
					detailSampleSize = requestedSampleSize;
					invalidate();
				});
	}

	private void clearDetail() {
		if (detail != null) {
			detail.recycle();
			detail = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (detail == null) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.setScale(detailSampleSize, detailSampleSize);
		matrix.postTranslate(detailRegion.left, detailRegion.top);
		matrix.postConcat(pictureToView());
		canvas.drawBitmap(detail, matrix, detailPaint);
	}
}
