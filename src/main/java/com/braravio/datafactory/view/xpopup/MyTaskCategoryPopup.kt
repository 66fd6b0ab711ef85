/*
 * Attach popup with four text items that map to the codes -1, 0, 1 and 2, highlighting the item
 * for the currentCategory passed in. The caller must assign onItemClickListener before the popup's
 * onCreate runs. Each tap then reports its code to that listener and dismisses the popup.
 */
package com.braravio.datafactory.view.xpopup

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.braravio.datacollection.R
import com.lxj.xpopup.core.AttachPopupView

class MyTaskCategoryPopup(context: Context, private val currentCategory: Int) : AttachPopupView(context) {

    lateinit var onItemClickListener: (Int) -> Unit

    override fun getImplLayoutId(): Int = R.layout.my_task_category_pop

    override fun onCreate() {
        super.onCreate()
        val tvAll = findViewById<TextView>(R.id.tvMyTaskCategoryAll)
        val tvVoice = findViewById<TextView>(R.id.tvMyTaskCategoryVoice)
        val tvImage = findViewById<TextView>(R.id.tvMyTaskCategoryImage)
        val tvVideo = findViewById<TextView>(R.id.tvMyTaskCategoryVideo)
        // Any code outside -1..2 leaves every item in its layout colour.
        when(currentCategory){
            -1 ->{
                tvAll.setTextColor(Color.parseColor("#36B99F"))
            }
            0 ->{
                tvVoice.setTextColor(Color.parseColor("#36B99F"))
            }
            1 ->{
                tvImage.setTextColor(Color.parseColor("#36B99F"))
            }
            2 ->{
                tvVideo.setTextColor(Color.parseColor("#36B99F"))
            }
        }
        // If the listener was never assigned, no click handlers are attached and tapping an item
        // does nothing.
        if (this::onItemClickListener.isInitialized){
            tvAll.setOnClickListener { onItemClickListener(-1)
            dismiss()
            }
            tvVoice.setOnClickListener {  onItemClickListener(0)
            dismiss()
            }
            tvImage.setOnClickListener { onItemClickListener(1)
            dismiss()
            }
            tvVideo.setOnClickListener { onItemClickListener(2)
            dismiss()
            }
        }
    }


}
