/*
 * Loading popup that reuses the library's loading view with this app's own layout.
 */
package com.braravio.datafactory.view.xpopup

import android.content.Context
import com.braravio.datacollection.R
import com.lxj.xpopup.impl.LoadingPopupView

class LoadingPopup(context: Context) : LoadingPopupView(context, R.layout.dialog_loading)
