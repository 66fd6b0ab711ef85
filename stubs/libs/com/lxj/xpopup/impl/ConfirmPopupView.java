// Stand-in for XPopup (com.lxj:xpopup, not served): the popup behind XPopup.Builder.asConfirm.
// It fills the views tv_title, tv_content, tv_cancel and tv_confirm of the layout it is given;
// each button runs its listener and then, with autoDismiss, closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    /**
     * All texts, listeners and isHideCancel come in through this constructor, unlike XPopup, whose
     * ConfirmPopupView takes only a context and a layout id and receives the rest through setters.
     */
    public ConfirmPopupView(Context context, int bindLayoutId, CharSequence title,
            CharSequence content, CharSequence cancelText, CharSequence confirmText,
            OnConfirmListener confirmListener, OnCancelListener cancelListener,
            boolean isHideCancel) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        // Returns bindLayoutId even when it is 0, unlike XPopup, which then falls back to its own
        // confirm layout.
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        showText(R.id.tv_title, title);
        showText(R.id.tv_content, content);
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }
        if (XPopup.getPrimaryColor() != 0) {
            confirm.setTextColor(XPopup.getPrimaryColor());
        }
        if (isHideCancel) {
            cancel.setVisibility(GONE);
            View divider = findViewById(R.id.xpopup_divider2);
            if (divider != null) {
                divider.setVisibility(GONE);
            }
        }
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
    }

    private void showText(int id, CharSequence text) {
        TextView view = findViewById(id);
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setText(text);
        }
    }
}
