// Stand-in for XPopup (com.lxj:xpopup, not served): the options a Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoDismiss = true;
    public int offsetX;
    /** Null: below atView when it fits, else above. */
    public PopupPosition popupPosition;
    public View atView;
}
