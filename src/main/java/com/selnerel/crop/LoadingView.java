/*
 * Draws a loading indicator of two filled dots, blue and orange, that slide between the quarter
 * and three-quarter points of a square and reverse direction every half cycle. onDraw paints the
 * current frame and schedules an animation message 20 ms later; the handler advances frame, wraps
 * it after 40 and calls postInvalidate, so drawing and ticking keep each other going while the
 * view is drawn.
 */
package com.selnerel.crop;

import com.selnerel.crop.util.DisplayUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/* Two dots that swap places, redrawn every 20 ms */
@SuppressLint("HandlerLeak") public class LoadingView extends View {
	/**
	 * Frames per half cycle; a full cycle is twice this, 40 frames.
	 */
	private static final int ANIM_DURATION = 20;
	private Paint paint;

	/**
	 * The 70 px defaults are replaced in init, which falls back to 26 dp when no positive size is
	 * given.
	 */
	private int size = 70;
	private int centerX = size / 2;
	private int centerY = size / 2;
	private float radius = size / 4f;
	private float startX = size / 4f;
	private float travel = size / 2f;
	private float endX = size * 3 / 4f;
	private int orangeColor;
	private int blueColor;

	private int frame;

	/**
	 * Set in onMeasure to half the total padding on each axis: left 10 and right 0 give offsetX 5.
	 */
	private int offsetY, offsetX;

	private Handler handler;
	private int MSG_ANIM = 100;

	public LoadingView(Context context) {
		this(context, 0);
	}

	public LoadingView(Context context, int size) {
		super(context);
		init(size);
	}

	private void init(int size) {
		if (size <= 0) {
			this.size = DisplayUtils.dp2px(getContext(), 26);
		} else {
			this.size = size;
		}
		centerX = this.size / 2;
		centerY = this.size / 2;

		radius = this.size / 4f;
		travel = this.size / 2f;

		startX = this.size / 4f;
		endX = this.size * 3 / 4f;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeJoin(Join.ROUND);
		paint.setStrokeCap(Cap.ROUND);
		paint.setStyle(Paint.Style.FILL);

		orangeColor = getResources().getColor(R.color.loading_orange);
		blueColor = getResources().getColor(R.color.loading_blue);

		initHandler();
	}

	private void initHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MSG_ANIM) {
					frame++;
					// Wraps past 40 back to 1, so after the first cycle frame never returns to 0.
					if (frame > ANIM_DURATION * 2) {
						frame = 1;
					}
					postInvalidate();
				}
			}
		};
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (handler != null) {
			// Pending ticks are removed and the handler dropped; onDraw builds a new one if the
			// view is drawn again.
			handler.removeMessages(MSG_ANIM);
			handler = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(offsetX, offsetY);


		// In the first half blue moves right from startX and orange moves left from endX; with
		// size 70 (startX 17.5, travel 35), frame 10 puts blue at 17.5 + 35 × 0.5 = 35. In the
		// second half orange moves right and blue moves left, each continuing from where the first
		// half left it.
		if (frame <= ANIM_DURATION) {
			drawDot(canvas, startX + travel * (frame / (float) ANIM_DURATION), blueColor);
			drawDot(canvas, endX - travel * (frame / (float) ANIM_DURATION), orangeColor);
		} else if (frame > ANIM_DURATION) {
			drawDot(canvas, startX + travel * ((frame - ANIM_DURATION) / (float) ANIM_DURATION), orangeColor);
			drawDot(canvas, endX - travel * ((frame - ANIM_DURATION) / (float) ANIM_DURATION), blueColor);
		}
		canvas.restore();
		if (handler == null) {
			initHandler();
		}
		// Every draw schedules the next tick, so the animation runs only while onDraw keeps being
		// called.
		handler.sendEmptyMessageDelayed(MSG_ANIM, 20);
	}

	private void drawDot(Canvas canvas, float cX, int color) {
		paint.setColor(color);
		// Dots sit on the line y = size/2 with radius size/4, so at their end points (size/4 and
		// 3size/4) they touch at the centre.
		canvas.drawCircle(cX, size / 2f, radius, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int paddingWidth = getPaddingLeft() + getPaddingRight();
		int paddingHeight = getPaddingTop() + getPaddingBottom();
		// Measure specs are ignored: the view always asks for size plus padding on each axis.
		setMeasuredDimension(size + paddingWidth, size + paddingHeight);
		offsetX = paddingWidth / 2;
		offsetY = paddingHeight / 2;
	}

	public void setSize(int size) {
		// Unlike the constructor, a non-positive size falls back to 35 dp here; all geometry is
		// recomputed from the new size before redrawing.
		if (size <= 0) {
			this.size = DisplayUtils.dp2px(getContext(), 35);
		} else {
			this.size = size;
		}
		centerX = this.size / 2;
		centerY = this.size / 2;
		radius = this.size / 4f;
		travel = this.size / 2f;
		startX = this.size / 4f;
		endX = this.size * 3 / 4f;
		invalidate();
	}
}
