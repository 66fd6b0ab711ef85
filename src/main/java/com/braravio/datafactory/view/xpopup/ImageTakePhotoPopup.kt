/*
 * Bottom sheet that offers take photo, pick from album, or cancel. The two actions are passed to
 * the constructor and stored. Tapping either action row dismisses the sheet and then runs that
 * action, while cancel only dismisses.
 */
package com.braravio.datafactory.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class ImageTakePhotoPopup(context: Context, onTakePhotoListener: () -> Unit, onPhotoFromAlbum: () -> Unit) : BottomPopupView(context) {

    private val takePhotoAction = onTakePhotoListener
    private val photoFromAlbumAction = onPhotoFromAlbum

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_take_photo
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener {
                // This is the same call as the plain dismiss() in the other listeners; the label
                // only names the popup explicitly.
                this@ImageTakePhotoPopup.dismiss()
            }

        findViewById<TextView>(R.id.tvTakePhoto)
            .setOnClickListener {
                dismiss()
                takePhotoAction.invoke()
            }

        findViewById<TextView>(R.id.takePhotoFromAlbum)
            .setOnClickListener {
                dismiss()
                photoFromAlbumAction.invoke()
            }
    }

}
