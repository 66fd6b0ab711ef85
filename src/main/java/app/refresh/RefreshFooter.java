package app.refresh;

import androidx.annotation.RestrictTo;

/**
 * Footer contract: inherits every header callback and adds the no-more-data state.
 */
public interface RefreshFooter extends RefreshHeader {

    /**
     * 尝试改变尾部状态
     * @param noMoreData true 表示 “没有更多数据” 状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
