// Stand-in for StickyItemDecoration's StickyHeadContainer (com.oubowu:stickyitemdecoration, not
// served): the box in the layout, over the list, that holds the sticky header.
package com.oubowu.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {
    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
