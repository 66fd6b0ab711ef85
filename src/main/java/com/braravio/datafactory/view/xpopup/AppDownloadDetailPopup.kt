/*
 * Shows a centered popup with an app download message and a detail button, and hides the close
 * icon when the update is forced. Tapping the button dismisses the popup and then runs the
 * callback given at construction.
 */
package com.braravio.datafactory.view.xpopup

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.CenterPopupView

class AppDownloadDetailPopup(
    context: Context,
    val message: String,
    private val isForceUpdate: Boolean,
    val buttonClick: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_download_detail
    }

    override fun onCreate() {
        super.onCreate()
        val tvMessage = findViewById<TextView>(R.id.detailTvMessage)
        val imvClose = findViewById<ImageView>(R.id.imvClose)
        val btnDetail = findViewById<Button>(R.id.detailButton)
        // A forced update hides the close icon, which leaves the detail button as the popup's own
        // way to close.
        imvClose.visibility = if (isForceUpdate) View.GONE else View.VISIBLE
        tvMessage.text = message
        imvClose.setOnClickListener {
            dismiss()
        }
        btnDetail.setOnClickListener {
            dismiss()
            buttonClick()
        }
    }

}
