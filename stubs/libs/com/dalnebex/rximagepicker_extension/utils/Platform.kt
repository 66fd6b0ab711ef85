// Stand-in for RxImagePicker's extension (com.github.qingmei2:rximagepicker_extension, not served;
// the tree names it com.dalnebex.rximagepicker_extension): Android version checks.
package com.dalnebex.rximagepicker_extension.utils

import android.os.Build

object Platform {
    fun hasKitKat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
}
