// Stand-in for XPopup (com.lxj:xpopup, not served): the base of every popup. The popup is a
// full-window FrameLayout shown in its own Dialog: it holds the content (the implementation
// layout, or views built in code), draws the shadow behind it, and closes on a touch beside the
// content or on back when the options allow. initPopupContent and onCreate run on the first
// show(); onDismiss runs after each dismissal.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private View popupContentView;
    private Dialog dialog;
    private boolean created;
    private boolean isShow;
    private Runnable afterDismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated as the popup's content; 0 for popups that build it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits in the window, unless its layout says otherwise. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Puts the implementation layout into the popup. Runs once, before onCreate. */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            addPopupContent(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
        }
    }

    /** Makes content the popup's content view. */
    protected void addPopupContent(View content) {
        LayoutParams params = content.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) content.getLayoutParams()
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = getContentGravity();
        }
        popupContentView = content;
        addView(content, params);
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Shows the popup; called off the main thread, it shows it from the main thread. */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (isShow) {
            return this;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        isShow = true;
        dialog.show();
        return this;
    }

    public boolean isShow() {
        return isShow;
    }

    public void dismiss() {
        if (isShow && dialog != null) {
            dialog.dismiss();
        }
    }

    /** Dismisses the popup and runs runnable once it is gone. */
    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.dismissOnBackPressed) {
                    BasePopupView.this.dismiss();
                }
            }
        };
        d.setCanceledOnTouchOutside(false);
        d.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        d.setOnDismissListener(dialogInterface -> onDialogDismissed());
        return d;
    }

    private void onDialogDismissed() {
        isShow = false;
        onDismiss();
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) {
            runnable.run();
        }
        if (popupInfo.isDestroyOnDismiss) {
            // the next show() builds the content and the dialog again
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            removeAllViews();
            popupContentView = null;
            dialog = null;
            created = false;
        }
    }

    /** Touches the content leaves reach the popup: one beside the content may close it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside
                && !isOnContent(event.getX(), event.getY())) {
            dismiss();
        }
        return true;
    }

    private boolean isOnContent(float x, float y) {
        View content = popupContentView;
        return content != null && x >= content.getLeft() && x < content.getRight()
                && y >= content.getTop() && y < content.getBottom();
    }
}
