package app.refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Wraps the refreshed content. setEnableNestedScroll returns itself for chaining.
 */
public interface RefreshContent {

    /**
     * 获取布局
     * @return ViewGroup
     */
    @NonNull
    ViewGroup getLayout();

    /**
     * 设置嵌套滚动
     * @param enabled 如果为  true，则启用嵌套滚动
     */
    RefreshContent setEnableNestedScroll(boolean enabled);
}
