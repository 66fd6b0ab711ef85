/*
 * Declares how a scrollable content view works with a RefreshKernel. It binds the fixed header and
 * footer views, reacts to layout changes and touch events, reports scroll readiness, and supplies
 * an animator update listener and a scroll boundary decider.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface ScrollComponent {

    void bindViews(RefreshKernel mKernel, View fixedHeader, View fixedFooter);

    void onLayoutChanged(int width, int height, int deferToDefaultScrollingEnabled);

    void handleTouch(MotionEvent e);

    boolean isReadyForScroll();

    boolean isContentScrollable();

    @NonNull
    View getView();

    @NonNull
    View getScrollableView();

    void setScrollListener(ScrollBoundaryDecider listener);


    ValueAnimator.AnimatorUpdateListener createAnimatorListener( int instantBottomGravity);

    void setScrollEnabled(boolean flag);
}
