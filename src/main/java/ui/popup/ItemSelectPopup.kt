/*
 * Reuses AlbumsSpinner's selection handling with its own modal ListPopupWindow, sized to the full
 * screen width. A click on a row first runs the base class's onItemSelected with the row position,
 * then forwards the click to onItemSelectedListener if one is set.
 */
package ui.popup

import android.content.Context
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import com.dalnebex.rximagepicker_extension.ui.widget.AlbumsSpinner

class ItemSelectPopup(context: Context) : AlbumsSpinner() {

    init {
        listPopupWindow = ListPopupWindow(context)
        listPopupWindow.apply {
            setModal(true)
            setContentWidth(context.resources.displayMetrics.widthPixels)
            setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                this@ItemSelectPopup.onItemSelected(parent.context, position)
                this@ItemSelectPopup.onItemSelectedListener?.onItemSelected(parent, view, position, id)
            })
        }
    }
}
