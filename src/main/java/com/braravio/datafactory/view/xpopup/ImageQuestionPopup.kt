/*
 * Bottom sheet that only inflates the image question layout and wires no views or callbacks.
 */
package com.braravio.datafactory.view.xpopup

import com.braravio.datacollection.R
import com.lxj.xpopup.core.BottomPopupView

class ImageQuestionPopup protected constructor() : BottomPopupView(null) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_image_question
    }

}
