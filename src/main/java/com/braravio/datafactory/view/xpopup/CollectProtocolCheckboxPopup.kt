/*
 * Bubble popup attached to an anchor view that shows only the fixed content of its protocol bubble
 * layout.
 */
package com.braravio.datafactory.view.xpopup

import android.content.Context
import com.braravio.datacollection.R
import com.lxj.xpopup.core.AttachPopupView

class CollectProtocolCheckboxPopup(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_collect_protocol_bubble
    }

}
