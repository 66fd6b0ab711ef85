// Stand-in for BGAPhotoPicker's BGAHackyViewPager (cn.bingoogolapple:bga-photopicker, not
// served): a ViewPager that drops the IllegalArgumentException ViewPager can throw while handling
// a touch (zoomable pages with several pointers).
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BGAHackyViewPager extends ViewPager {
    public BGAHackyViewPager(Context context) {
        super(context);
    }

    public BGAHackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
