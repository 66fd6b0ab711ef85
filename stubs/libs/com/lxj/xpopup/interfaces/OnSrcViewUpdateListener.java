// Stand-in for XPopup (com.lxj:xpopup, not served): the image viewer moved to another page;
// the listener may hand it that page's source view (ImageViewerPopupView.updateSrcView).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
