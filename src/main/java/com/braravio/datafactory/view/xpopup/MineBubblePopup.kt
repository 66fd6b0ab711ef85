/*
 * Anchored bubble popup that only inflates popup_mine_bubble and adds no behaviour of its own.
 */
package com.braravio.datafactory.view.xpopup

import android.content.Context
import com.braravio.datacollection.R
import com.lxj.xpopup.core.AttachPopupView

class MineBubblePopup(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_mine_bubble
}
