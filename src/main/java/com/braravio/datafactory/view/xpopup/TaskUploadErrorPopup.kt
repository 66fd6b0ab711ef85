/*
 * Shows a centered popup for a failed upload, with a failure icon, a fixed failure title, the
 * caller's errorMessage and a retry button. The close icon only dismisses the popup. The retry
 * button dismisses it and then runs btnClickListener. All views are looked up and filled once in
 * onCreate, after the layout returned by getImplLayoutId has been inflated.
 */
package com.braravio.datafactory.view.xpopup

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit
import com.braravio.datafactory.App

class TaskUploadErrorPopup(
    context: Context,
    private val errorMessage:String,
    private val btnClickListener:()->Unit
):CenterPopupView(context){
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_upload_item
    }

    override fun onCreate() {
        super.onCreate()
        val uploadIv = findViewById<ImageView>(R.id.upload_iv)
        val upLoadTv1 = findViewById<TextView>(R.id.upload_tv1)
        val upLoadTv2 = findViewById<TextView>(R.id.upload_tv2)
        val uploadBtn = findViewById<Button>(R.id.upload_btn)
        val uploadIc = findViewById<ImageView>(R.id.audioUploadImvClose)

        // The close icon never calls btnClickListener, so closing is different from retrying.
        uploadIc.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        uploadIv.setImageResource(R.drawable.icon_face_failed)
        uploadBtn.text = App.getAppContext().getString(R.string.retry)
        upLoadTv1.text = App.getAppContext().getString(R.string.new_dialog_upload_fail)
        upLoadTv2.text = errorMessage
        // throttleFirst keeps the first tap and drops any tap within the next second, so a double
        // tap runs btnClickListener only once.
        uploadBtn.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .doOnNext {
                // The popup is dismissed before the callback runs, so the callback starts while
                // the popup is already closing.
                dismiss()
                btnClickListener()
            }
            .subscribe()
    }
}
