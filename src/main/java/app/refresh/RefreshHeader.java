/*
 * Declares the callbacks a pull-to-refresh header view implements: drag progress, release, the
 * start and finish of the refresh animation, initialization with a RefreshKernel, attachment to a
 * RefreshContent, and theme colors. RefreshFooter extends it, so footers share this whole
 * contract.
 */
package app.refresh;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * Because it extends OnStateChangedListener, each implementation must also handle refresh-state
 * changes through that listener.
 */
public interface RefreshHeader extends OnStateChangedListener {
  
    /**
     * Takes the same percent, offset and headerHeight values that onReleased documents, without
     * its flag and maximum height.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPulling(float percent, int offset, int headerHeight);
    /**
     * 释放时触发
     * @param percent 下拉的百分比
     * @param offset 下拉的像素偏移量
     * @param headerHeight HeaderHeight
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(boolean flag,float percent, int offset, int headerHeight, int maxHeaderHeight);

    /**
     * 开始刷新动画时回调
     * @param layout 刷新布局
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshContent layout, int headerHeight, int maxDragHeight);

    /**
     * 结束刷新动画事件
     * @param layout  父布局
     * @param success true 表示刷新成功，false 表示刷新失败
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshContent layout, boolean success);

    /**
     * 初始化刷新
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight);

    /**
     * 设置主题颜色
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    boolean isSupportHorizontalDrag();

    /**
     * @return 返回 Spinner 的动画样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * Must not return null, per the NonNull annotation.
     */
    @NonNull
    View getView();
    
    /**
     * Receives the same RefreshContent type that onStartAnimator and onFinish take, together with
     * the height and the maximum drag height.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onAttached(@NonNull RefreshContent layout, int height, int maxDragHeight);
}
