// Stand-in for XPopup (com.lxj:xpopup, not served): a popup whose content sits in the middle of
// the window; contentView is the inflated implementation layout.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public abstract class CenterPopupView extends BasePopupView {
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        contentView = getPopupContentView();
    }
}
