// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib, not
// served): a row of equal-width tabs over a ViewPager of fragments, the current one bold with a
// bar under it, each able to carry a red message badge (a dot, or a number).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike FlycoTabLayout's SlidingTabLayout, a HorizontalScrollView styled from its tl_ attributes,
 * this stub is a LinearLayout that ignores the attributes, so the tabs never scroll and always
 * share the width equally.
 */
public class SlidingTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#181818");
    private static final int UNSELECTED_COLOR = Color.parseColor("#8A8A8A");

    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** One tab per title; the pager shows fragments[i] under titles[i]. */
    public void setViewPager(ViewPager vp, String[] titleTexts, FragmentActivity fa,
            ArrayList<Fragment> fragments) {
        // Nothing is checked here: a null pager or title array fails with a NullPointerException,
        // and an empty title array gives no tabs. The library throws IllegalStateException in
        // those cases.
        viewPager = vp;
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleTexts[position];
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        removeAllViews();
        titles.clear();
        badges.clear();
        for (int i = 0; i < titleTexts.length; i++) {
            addTab(i, titleTexts[i]);
        }
        select(vp.getCurrentItem());
    }

    private void addTab(int position, String text) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView title = new TextView(getContext());
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#F85C6A"));
        badge.setBackground(dot);
        badge.setVisibility(GONE);
        tab.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        tab.setOnClickListener(v -> setCurrentTab(position));
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        titles.add(title);
        badges.add(badge);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        select(position);
    }

    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < titles.size(); i++) {
            TextView title = titles.get(i);
            title.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            title.setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
        }
        invalidate();
    }

    /** Shows the badge of a tab: a dot when num <= 0, else num. */
    public void showMsg(int position, int num) {
        // A position outside the tabs throws IndexOutOfBoundsException here, as in setMsgMargin
        // and hideMsg. The library moves a position past the last tab to the last one.
        TextView badge = badges.get(position);
        int size = dp(num <= 0 ? 8 : 16);
        badge.setText(num <= 0 ? "" : String.valueOf(num));
        badge.setMinWidth(size);
        badge.setMinHeight(size);
        badge.setVisibility(VISIBLE);
    }

    /** Places the badge of a tab leftPadding dp from its left edge, bottomPadding dp above its middle. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView badge = badges.get(position);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        params.leftMargin = dp(leftPadding);
        params.bottomMargin = dp(bottomPadding) * 2;
        badge.setLayoutParams(params);
    }

    public void hideMsg(int position) {
        badges.get(position).setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        TextView title = titles.get(currentTab);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float half = Math.max(dp(10), title.getWidth() / 2f);
        canvas.drawRect(center - half, getHeight() - dp(2), center + half, getHeight(), indicatorPaint);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
