// Stand-in for XPopup (com.lxj:xpopup, not served): the entry point. A Builder collects the
// popup options, then asCustom / asConfirm / asLoading / asAttachList / asImageViewer hand them
// to a popup view, which shows itself in a Dialog on show().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    private static int primaryColor;

    private XPopup() {}

    /** Colour of the confirm button of every confirm popup shown afterwards (0: the layout's own). */
    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        /** Whether the buttons of the built-in popups (confirm, list) close the popup when tapped. */
        public Builder autoDismiss(boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        /** Shifts an attached popup right by this many pixels. */
        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        /** The view an attached popup is placed next to. */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * A confirm dialog drawn with bindLayoutId, whose views tv_title, tv_content, tv_cancel,
         * tv_confirm (and xpopup_divider2, hidden with the cancel button) it fills. A null or
         * empty title or content hides that view; a null or empty button text keeps the layout's.
         */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                CharSequence cancelBtnText, CharSequence confirmBtnText,
                OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, bindLayoutId, title, content,
                    cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel);
            asCustom(popupView);
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title, int bindLayoutId) {
            LoadingPopupView popupView = new LoadingPopupView(context, bindLayoutId);
            popupView.setTitle(title);
            asCustom(popupView);
            return popupView;
        }

        /** A list attached to atView; iconIds may be null or shorter than data. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds,
                OnSelectListener selectListener) {
            AttachListPopupView popupView = new AttachListPopupView(context, data, iconIds,
                    selectListener);
            asCustom(popupView);
            return popupView;
        }

        /**
         * A full-screen pager over urls, opened at currentPosition, on bgColor. The placeholder
         * arguments and isInfinite are taken as given by the image loader's placeholder; no save
         * button is drawn.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition,
                List<?> urls, boolean isInfinite, boolean isShowPlaceHolder,
                int placeholderColor, int placeholderStroke, int placeholderRadius,
                boolean isShowSaveBtn, int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context, srcView,
                    currentPosition, urls, bgColor, srcViewUpdateListener, imageLoader,
                    longPressListener);
            asCustom(popupView);
            return popupView;
        }
    }
}
