// Stand-in for XPopup (com.lxj:xpopup, not served): where an attached popup goes relative to atView.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top, Bottom
}
