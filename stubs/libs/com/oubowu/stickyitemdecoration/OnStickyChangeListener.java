// Stand-in for StickyItemDecoration (com.oubowu:stickyitemdecoration, not served): the sticky
// header is to be shown (for the item at dataPos) or hidden.
package com.oubowu.stickyitemdecoration;

public interface OnStickyChangeListener {
    void onScrollable(int dataPos);

    void onInVisible();
}
