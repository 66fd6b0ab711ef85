package app.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * The setters return the kernel so calls can be chained.
 */
public interface RefreshKernel {

    RefreshKernel setHeaderInset(@NonNull RefreshHeader refreshFooter, int extendHeight);

    RefreshKernel setSpinnerOffset(int spinner, boolean animationOnly);

    @NonNull
    RefreshContent getRefreshContent();

    ValueAnimator createAnimator(int endCorrectSmoothScroll);

    RefreshKernel addRefreshListener(@NonNull j4.b_2 refreshListener);

    public RefreshKernel clearState();

}
