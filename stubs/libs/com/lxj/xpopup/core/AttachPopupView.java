// Stand-in for XPopup (com.lxj:xpopup, not served): a popup placed next to popupInfo.atView:
// below or above it (popupPosition; when unset, below if it fits), lined up with its left edge
// when the view is in the left half of the window and with its right edge otherwise, then
// shifted right by offsetX and kept inside the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        View anchor = popupInfo.atView;
        if (content == null || anchor == null || !anchor.isAttachedToWindow()) {
            return;
        }
        int[] anchorAt = new int[2];
        int[] popupAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);
        getLocationOnScreen(popupAt);
        int anchorX = anchorAt[0] - popupAt[0];
        int anchorY = anchorAt[1] - popupAt[1];
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null
                && anchorY + anchor.getHeight() + height > getHeight());
        int y = above ? anchorY - height : anchorY + anchor.getHeight();
        int x = anchorX + anchor.getWidth() / 2 > getWidth() / 2
                ? anchorX + anchor.getWidth() - width : anchorX;
        x = clamp(x + popupInfo.offsetX, getWidth() - width);
        y = clamp(y, getHeight() - height);
        content.layout(x, y, x + width, y + height);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
