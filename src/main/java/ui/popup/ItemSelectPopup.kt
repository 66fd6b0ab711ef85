package ui.popup

import android.content.Context
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow

class ItemSelectPopup(context: Context) : com.dalnebex.rximagepicker_extension.ui.widget.b_2() {

    init {
        i(ListPopupWindow(context))
        c().apply {
            setModal(true)
            // The list is as wide as the screen, in pixels.
            setContentWidth(context.resources.displayMetrics.widthPixels)
            setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                this@ItemSelectPopup.f(parent.context, position)
                d()?.onItemSelected(parent, view, position, id)
            })
        }
    }
}
