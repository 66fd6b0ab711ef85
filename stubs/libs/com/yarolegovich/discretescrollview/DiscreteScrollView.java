// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served): a
// horizontal RecyclerView that pages item by item with the current item in the middle, changes
// each item through the item transformer as it scrolls, and tells the listeners when another item
// has settled in the middle.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // In this stub, paging comes from a LinearLayoutManager with a PagerSnapHelper, and
        // centerItems pads the sides so the end items can stand in the middle. The library instead
        // lays out and snaps items with its own DiscreteScrollLayoutManager.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        setClipToPadding(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyIfItemChanged();
                }
            }
        });
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    /** Time a smooth scroll takes per item. */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void addOnItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        itemChangedListeners.add(listener);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                int itemWidth = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
                return (int) Math.ceil(Math.abs(dx) * (double) itemTransitionTimeMillis / itemWidth);
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        centerItems();
        transformItems();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            post(this::notifyIfItemChanged);
        }
    }

    /** Pads both sides so that the first and the last item can stand in the middle. */
    private void centerItems() {
        if (getChildCount() == 0) {
            return;
        }
        int padding = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
        if (padding != getPaddingLeft() || padding != getPaddingRight()) {
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        float middle = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = (child.getLeft() + child.getRight()) / 2f;
            itemTransformer.transformItem(child, (childMiddle - middle) / Math.max(1, child.getWidth()));
        }
    }

    private void notifyIfItemChanged() {
        View middleChild = null;
        float middle = getWidth() / 2f;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - middle);
            if (distance < best) {
                best = distance;
                middleChild = child;
            }
        }
        int position = middleChild == null ? NO_POSITION : getChildAdapterPosition(middleChild);
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(middleChild);
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
