/*
 * Declares what a header receives in onInitialized to drive the refresh layout: insets, spinner
 * offset, animators, the RefreshContent and listener registration.
 */
package app.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshKernel {

    /**
     * These setters return RefreshKernel, which allows calls to be chained.
     */
    RefreshKernel setHeaderInset(@NonNull RefreshHeader refreshFooter, int extendHeight);

    RefreshKernel setSpinnerOffset(int spinner, boolean animationOnly);

    @NonNull
    RefreshContent getRefreshContent();

    ValueAnimator createAnimator(int endCorrectSmoothScroll);

    RefreshKernel addRefreshListener(@NonNull RefreshState refreshListener);

    public RefreshKernel clearState();

}
