package com.selnerel.crop.view;

import com.selnerel.crop.util.DisplayUtils;
import com.selnerel.crop.util.ImageUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;


/**
 * Shows a picture (turned by its EXIF orientation) with a crop frame on it. The frame is moved by
 * dragging inside it and resized by its corners, or also by its edges when no aspect ratio is set.
 * The frame is kept in pixels of the turned full picture, so the cropped bitmap is read from the
 * source's region decoder at full detail.
 */
public class CropView extends View {
	private static final int LEFT = 1;
	private static final int TOP = 2;
	private static final int RIGHT = 4;
	private static final int BOTTOM = 8;
	private static final int MOVE = 16;

	private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint dimPaint = new Paint();
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float margin;
	private final float touchRadius;
	private final float minFrameSize;

	private RegionTileSource source;
	private int orientation;
	/** Stored picture pixels to turned picture pixels. */
	private Matrix orientMatrix;
	private int imageWidth;
	private int imageHeight;

	/** Preview pixels to view pixels; the turned picture is drawn at displayScale from offsetX/Y. */
	private final Matrix previewMatrix = new Matrix();
	private float displayScale = 1f;
	private float offsetX;
	private float offsetY;

	private final RectF cropRect = new RectF();
	/** Width divided by height; 0 or less leaves the frame free. */
	private float aspectRatio = -1f;
	private CropViewCallbacks.CropSizeChangeListener cropSizeChangeListener;

	private int dragEdges;
	private float lastX;
	private float lastY;
	private float grabX;
	private float grabY;

	public CropView(Context context) {
		super(context);
		margin = DisplayUtils.dp2px(context, 16);
		touchRadius = DisplayUtils.dp2px(context, 24);
		minFrameSize = DisplayUtils.dp2px(context, 48);
		dimPaint.setColor(0x99000000);
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(DisplayUtils.dp2px(context, 1));
		handlePaint.setColor(Color.WHITE);
	}

	public void setOnCropSizeChangeListener(CropViewCallbacks.CropSizeChangeListener listener) {
		cropSizeChangeListener = listener;
	}

	/** Shows source turned clockwise by orientation degrees; the frame starts as large as it can. */
	public void setTileSource(RegionTileSource source, int orientation) {
		this.source = source;
		this.orientation = orientation;
		orientMatrix = ImageUtils.orientationMatrix(orientation, source.getImageWidth(), source.getImageHeight());
		boolean turned = orientation % 180 != 0;
		imageWidth = turned ? source.getImageHeight() : source.getImageWidth();
		imageHeight = turned ? source.getImageWidth() : source.getImageHeight();
		RectF previous = new RectF(cropRect);
		cropRect.set(0, 0, imageWidth, imageHeight);
		if (aspectRatio > 0) {
			fitAspectRatio();
		}
		updateDisplay();
		notifyCropSizeChanged(previous);
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	/** The frame in pixels of the turned full picture. */
	public RectF getCropRectangle() {
		return new RectF(cropRect);
	}

	/** A ratio above 0 makes the frame the largest of that shape around its centre; else free. */
	public void setAspectRatio(float ratio) {
		aspectRatio = ratio;
		if (source == null || ratio <= 0) {
			return;
		}
		RectF previous = new RectF(cropRect);
		fitAspectRatio();
		notifyCropSizeChanged(previous);
		invalidate();
	}

	/** Makes the frame width by height pixels (scaled down to fit) and keeps that ratio. */
	public void setCustomCropSize(int width, int height) {
		aspectRatio = width / (float) height;
		RectF previous = new RectF(cropRect);
		float scale = Math.min(1f, Math.min(imageWidth / (float) width, imageHeight / (float) height));
		setCropSize(width * scale, height * scale);
		notifyCropSizeChanged(previous);
		invalidate();
	}

	/**
	 * Decodes the framed part of the picture at full detail and turns it upright. Reads the frame
	 * as it is now, so it may run off the main thread while nothing drags the frame.
	 */
	public Bitmap getCroppedBitmap() {
		Matrix toStored = new Matrix();
		orientMatrix.invert(toStored);
		RectF stored = new RectF(cropRect);
		toStored.mapRect(stored);
		Rect region = new Rect(Math.round(stored.left), Math.round(stored.top),
				Math.round(stored.right), Math.round(stored.bottom));
		Bitmap cropped = source.decodeRegion(region, 1);
		if (orientation == 0 || cropped == null) {
			return cropped;
		}
		Matrix rotate = new Matrix();
		rotate.setRotate(orientation);
		Bitmap upright = Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), rotate, true);
		cropped.recycle();
		return upright;
	}

	private void fitAspectRatio() {
		float width = imageWidth;
		float height = imageWidth / aspectRatio;
		if (height > imageHeight) {
			height = imageHeight;
			width = height * aspectRatio;
		}
		setCropSize(width, height);
	}

	/** Resizes the frame around its centre, moved as little as needed to stay on the picture. */
	private void setCropSize(float width, float height) {
		float left = clamp(cropRect.centerX() - width / 2, 0, imageWidth - width);
		float top = clamp(cropRect.centerY() - height / 2, 0, imageHeight - height);
		cropRect.set(left, top, left + width, top + height);
	}

	private void notifyCropSizeChanged(RectF previous) {
		int width = Math.round(cropRect.width());
		int height = Math.round(cropRect.height());
		int previousWidth = Math.round(previous.width());
		int previousHeight = Math.round(previous.height());
		if (cropSizeChangeListener != null && (width != previousWidth || height != previousHeight)) {
			cropSizeChangeListener.onCropSizeChanged(previousWidth, previousHeight,
					Math.round(previous.left), Math.round(previous.top), width, height);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateDisplay();
	}

	/** Fits the turned picture into the view, less a margin for the frame's handles. */
	private void updateDisplay() {
		if (source == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		displayScale = Math.min((getWidth() - 2 * margin) / imageWidth, (getHeight() - 2 * margin) / imageHeight);
		offsetX = (getWidth() - imageWidth * displayScale) / 2;
		offsetY = (getHeight() - imageHeight * displayScale) / 2;
		Bitmap preview = source.getPreview();
		previewMatrix.setScale(source.getImageWidth() / (float) preview.getWidth(),
				source.getImageHeight() / (float) preview.getHeight());
		previewMatrix.postConcat(orientMatrix);
		previewMatrix.postScale(displayScale, displayScale);
		previewMatrix.postTranslate(offsetX, offsetY);
		invalidate();
	}

	private RectF frameOnScreen() {
		return new RectF(offsetX + cropRect.left * displayScale, offsetY + cropRect.top * displayScale,
				offsetX + cropRect.right * displayScale, offsetY + cropRect.bottom * displayScale);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (source == null) {
			return;
		}
		canvas.drawBitmap(source.getPreview(), previewMatrix, bitmapPaint);
		RectF frame = frameOnScreen();
		float imageRight = offsetX + imageWidth * displayScale;
		float imageBottom = offsetY + imageHeight * displayScale;
		canvas.drawRect(offsetX, offsetY, imageRight, frame.top, dimPaint);
		canvas.drawRect(offsetX, frame.bottom, imageRight, imageBottom, dimPaint);
		canvas.drawRect(offsetX, frame.top, frame.left, frame.bottom, dimPaint);
		canvas.drawRect(frame.right, frame.top, imageRight, frame.bottom, dimPaint);
		canvas.drawRect(frame, framePaint);
		float handle = touchRadius / 4;
		canvas.drawCircle(frame.left, frame.top, handle, handlePaint);
		canvas.drawCircle(frame.right, frame.top, handle, handlePaint);
		canvas.drawCircle(frame.left, frame.bottom, handle, handlePaint);
		canvas.drawCircle(frame.right, frame.bottom, handle, handlePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (source == null) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		float imageX = (x - offsetX) / displayScale;
		float imageY = (y - offsetY) / displayScale;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				dragEdges = hitTest(x, y);
				grabX = ((dragEdges & LEFT) != 0 ? cropRect.left : cropRect.right) - imageX;
				grabY = ((dragEdges & TOP) != 0 ? cropRect.top : cropRect.bottom) - imageY;
				lastX = x;
				lastY = y;
				return dragEdges != 0;
			case MotionEvent.ACTION_MOVE:
				if (dragEdges == 0) {
					return false;
				}
				RectF previous = new RectF(cropRect);
				if (dragEdges == MOVE) {
					cropRect.offsetTo(
							clamp(cropRect.left + (x - lastX) / displayScale, 0, imageWidth - cropRect.width()),
							clamp(cropRect.top + (y - lastY) / displayScale, 0, imageHeight - cropRect.height()));
				} else if (aspectRatio > 0) {
					resizeKeepingRatio(imageX + grabX, imageY + grabY);
				} else {
					resizeFree(imageX + grabX, imageY + grabY);
				}
				lastX = x;
				lastY = y;
				notifyCropSizeChanged(previous);
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragEdges = 0;
				return true;
			default:
				return dragEdges != 0;
		}
	}

	/** Edges under the touch; with a fixed ratio only corners resize. Inside the frame: MOVE. */
	private int hitTest(float x, float y) {
		RectF frame = frameOnScreen();
		boolean alongY = y >= frame.top - touchRadius && y <= frame.bottom + touchRadius;
		boolean alongX = x >= frame.left - touchRadius && x <= frame.right + touchRadius;
		int edges = 0;
		if (alongY && Math.abs(x - frame.left) <= touchRadius) {
			edges |= LEFT;
		} else if (alongY && Math.abs(x - frame.right) <= touchRadius) {
			edges |= RIGHT;
		}
		if (alongX && Math.abs(y - frame.top) <= touchRadius) {
			edges |= TOP;
		} else if (alongX && Math.abs(y - frame.bottom) <= touchRadius) {
			edges |= BOTTOM;
		}
		boolean corner = (edges & (LEFT | RIGHT)) != 0 && (edges & (TOP | BOTTOM)) != 0;
		if (aspectRatio > 0 && !corner) {
			edges = 0;
		}
		if (edges == 0 && frame.contains(x, y)) {
			edges = MOVE;
		}
		return edges;
	}

	private void resizeFree(float x, float y) {
		float min = minFrameSize / displayScale;
		if ((dragEdges & LEFT) != 0) {
			cropRect.left = clamp(x, 0, cropRect.right - min);
		} else if ((dragEdges & RIGHT) != 0) {
			cropRect.right = clamp(x, cropRect.left + min, imageWidth);
		}
		if ((dragEdges & TOP) != 0) {
			cropRect.top = clamp(y, 0, cropRect.bottom - min);
		} else if ((dragEdges & BOTTOM) != 0) {
			cropRect.bottom = clamp(y, cropRect.top + min, imageHeight);
		}
	}

	/** Moves the dragged corner towards x, y; the opposite corner stays and the ratio holds. */
	private void resizeKeepingRatio(float x, float y) {
		float min = minFrameSize / displayScale;
		boolean left = (dragEdges & LEFT) != 0;
		boolean top = (dragEdges & TOP) != 0;
		float anchorX = left ? cropRect.right : cropRect.left;
		float anchorY = top ? cropRect.bottom : cropRect.top;
		float maxWidth = left ? anchorX : imageWidth - anchorX;
		float maxHeight = top ? anchorY : imageHeight - anchorY;
		float width = clamp(left ? anchorX - x : x - anchorX, 1, maxWidth);
		float height = clamp(top ? anchorY - y : y - anchorY, 1, maxHeight);
		if (width / height > aspectRatio) {
			width = height * aspectRatio;
		} else {
			height = width / aspectRatio;
		}
		if (width < min || height < min) {
			float grow = Math.min(Math.max(min / width, min / height), Math.min(maxWidth / width, maxHeight / height));
			width *= grow;
			height *= grow;
		}
		cropRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
				left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
	}

	private static float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(max, value));
	}
}
