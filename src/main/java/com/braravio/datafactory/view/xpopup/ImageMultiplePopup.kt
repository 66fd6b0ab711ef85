/*
 * Bottom sheet with four rows: repeat upload, see, delete and cancel. Each of the first three
 * dismisses the sheet and then runs its stored action, while cancel only dismisses.
 */
package com.braravio.datafactory.view.xpopup

import android.annotation.SuppressLint
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class ImageMultiplePopup protected constructor() : BottomPopupView(null) {

    /**
     * These are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException. Each must be set before its row can be tapped.
     */
    private lateinit var repeatUploadAction: () -> Unit
    private lateinit var seeAction: () -> Unit
    private lateinit var deleteAction: () -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_image_mutilple
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvRepeatUpload).setOnClickListener {
            dismiss()
            repeatUploadAction.invoke()
        }

        findViewById<TextView>(R.id.tvSee).setOnClickListener {
            dismiss()
            seeAction.invoke()
        }

        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            dismiss()
            deleteAction.invoke()
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
}
