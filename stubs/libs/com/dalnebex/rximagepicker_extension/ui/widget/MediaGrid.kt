// Stand-in for RxImagePicker's extension (com.github.qingmei2:rximagepicker_extension, not served;
// the tree names it com.dalnebex.rximagepicker_extension): a cell of the picker's picture grid,
// showing the layout its subclass names.
package com.dalnebex.rximagepicker_extension.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

abstract class MediaGrid(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    abstract val layoutRes: Int

    init {
        @Suppress("LeakingThis")
        LayoutInflater.from(context).inflate(layoutRes, this, true)
    }
}
