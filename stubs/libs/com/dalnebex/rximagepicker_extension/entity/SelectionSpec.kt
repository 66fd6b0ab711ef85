// Stand-in for RxImagePicker's extension (com.github.qingmei2:rximagepicker_extension, not served;
// the tree names it com.dalnebex.rximagepicker_extension): the picker's settings, one instance
// shared by its screens. A gallery configuration (ICustomPickerConfiguration.onDisplay) fills it.
package com.dalnebex.rximagepicker_extension.entity

import android.content.pm.ActivityInfo

class SelectionSpec private constructor() {
    /** Theme of the picker's screens. */
    var themeId: Int = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar

    /** Screen orientation of the picker's screens (ActivityInfo.SCREEN_ORIENTATION_*). */
    var orientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /** How many pictures one pick may return. */
    var maxSelectable: Int = 1

    /** The MIME types the picker offers. */
    var mimeTypes: Array<String> = arrayOf("image/*")

    fun needOrientationRestriction(): Boolean =
        orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    companion object {
        val instance: SelectionSpec by lazy { SelectionSpec() }
    }
}
