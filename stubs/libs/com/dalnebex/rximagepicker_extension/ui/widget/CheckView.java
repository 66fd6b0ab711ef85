// Stand-in for RxImagePicker's extension (com.github.qingmei2:rximagepicker_extension, not served;
// the tree names it com.dalnebex.rximagepicker_extension): the check box of a picture in the
// picker, a 48 dp square: a ring, filled with a check mark when checked or, when countable, with
// the selection's number (UNCHECKED: none). Subclasses draw it with the paints and the check drawable.
package com.dalnebex.rximagepicker_extension.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub offers no public setters for the checked state, the number, countability or enabled
 * state; only subclasses change them, through these protected fields. The library's CheckView sets
 * them through setChecked, setCheckedNum, setCountable and setEnabled.
 */
public class CheckView extends View {
    public static final int UNCHECKED = Integer.MIN_VALUE;
    private static final int SIZE_DP = 48;
    private static final int CHECKED_COLOR = Color.parseColor("#36B99F");

    protected Paint mStrokePaint;
    protected Paint mShadowPaint;
    protected Paint mBackgroundPaint;
    protected TextPaint mTextPaint;
    protected Drawable mCheckDrawable;
    protected float mDensity;
    protected boolean mCountable;
    protected boolean mChecked;
    protected int mCheckedNum = UNCHECKED;
    protected boolean mEnabled = true;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(3 * mDensity);
        mStrokePaint.setColor(Color.WHITE);
        Path mark = new Path();
        mark.moveTo(0.25f, 0.5f);
        mark.lineTo(0.43f, 0.68f);
        mark.lineTo(0.75f, 0.34f);
        ShapeDrawable check = new ShapeDrawable(new PathShape(mark, 1f, 1f));
        check.getPaint().setStyle(Paint.Style.STROKE);
        check.getPaint().setStrokeWidth(0.08f);
        check.getPaint().setColor(Color.WHITE);
        mCheckDrawable = check;
    }

    protected void initShadowPaint() {
        if (mShadowPaint == null) {
            mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mShadowPaint.setStyle(Paint.Style.STROKE);
            mShadowPaint.setStrokeWidth(6 * mDensity);
            mShadowPaint.setColor(0x2F000000);
        }
    }

    protected void initBackgroundPaint() {
        if (mBackgroundPaint == null) {
            mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBackgroundPaint.setStyle(Paint.Style.FILL);
            mBackgroundPaint.setColor(CHECKED_COLOR);
        }
    }

    protected void initTextPaint() {
        if (mTextPaint == null) {
            mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mTextPaint.setTextSize(12 * mDensity);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.makeMeasureSpec((int) (SIZE_DP * mDensity), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    /** A ring, filled (with the number or the check mark) when selected. */
    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getWidth() / 2f;
        float radius = 11 * mDensity;
        initShadowPaint();
        canvas.drawCircle(middle, middle, radius, mShadowPaint);
        canvas.drawCircle(middle, middle, radius, mStrokePaint);
        boolean selected = mCountable ? mCheckedNum != UNCHECKED : mChecked;
        if (selected) {
            initBackgroundPaint();
            canvas.drawCircle(middle, middle, radius, mBackgroundPaint);
            if (mCountable) {
                initTextPaint();
                String text = String.valueOf(mCheckedNum);
                canvas.drawText(text, middle - mTextPaint.measureText(text) / 2,
                        middle - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
            } else {
                // The check mark is a path built in init and scaled to the ring's square, unlike
                // the library, which draws a white check icon from its resources.
                int half = (int) radius;
                mCheckDrawable.setBounds((int) middle - half, (int) middle - half,
                        (int) middle + half, (int) middle + half);
                mCheckDrawable.draw(canvas);
            }
        }
        setAlpha(mEnabled ? 1f : 0.5f);
    }
}
