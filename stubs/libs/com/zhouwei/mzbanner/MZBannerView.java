// Stand-in for MZBannerView (com.github.pinguo-zhouwei:MZBannerView, not served): a banner box
// holding a ViewPager that fills it; the pager is reached through getViewPager().
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class MZBannerView extends FrameLayout {
    private final ViewPager viewPager;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
