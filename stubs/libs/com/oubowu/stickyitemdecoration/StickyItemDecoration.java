// Stand-in for StickyItemDecoration (com.oubowu:stickyitemdecoration, not served): watches a
// RecyclerView for the item of view type dataType, shows the sticky header container once that
// item has begun to scroll off the top and hides it while the item is fully in view (or there is
// none above), telling the listener each time.
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer container;
    private final int dataType;
    private OnStickyChangeListener listener;
    private int shownFor = Integer.MIN_VALUE;

    public StickyItemDecoration(StickyHeadContainer container, int dataType) {
        this.container = container;
        this.dataType = dataType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        int stickyPosition = RecyclerView.NO_POSITION;
        for (int i = Math.min(firstPosition, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == dataType) {
                stickyPosition = i;
                break;
            }
        }
        boolean show = stickyPosition != RecyclerView.NO_POSITION
                && (stickyPosition < firstPosition || first.getTop() < parent.getPaddingTop());
        int shownNow = show ? stickyPosition : RecyclerView.NO_POSITION;
        if (shownNow == shownFor) {
            return;
        }
        shownFor = shownNow;
        if (container != null) {
            container.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (listener == null) {
            return;
        }
        if (show) {
            listener.onScrollable(stickyPosition);
        } else {
            listener.onInVisible();
        }
    }
}
