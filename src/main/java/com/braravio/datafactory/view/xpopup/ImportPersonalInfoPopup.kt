/*
 * Centered popup that only inflates the import personal info layout and wires no views or
 * callbacks.
 */
package com.braravio.datafactory.view.xpopup

import com.braravio.datacollection.R
import com.lxj.xpopup.core.CenterPopupView

class ImportPersonalInfoPopup protected constructor() : CenterPopupView(null) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_import_personal_info
    }
}
