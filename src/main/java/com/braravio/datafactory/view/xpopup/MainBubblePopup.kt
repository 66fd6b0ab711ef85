/*
 * Bubble popup attached to an anchor view that shows the fixed main bubble layout.
 */
package com.braravio.datafactory.view.xpopup

import com.braravio.datacollection.R
import com.lxj.xpopup.core.AttachPopupView

class MainBubblePopup protected constructor() : AttachPopupView(null) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_main_bubble
    }


}
