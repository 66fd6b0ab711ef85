/*
 * Shows an upload error popup with the given message whose callback calls submit() again, and
 * returns the shown popup view.
 */
package com.braravio.datafactory.home.ui

import com.braravio.datafactory.view.xpopup.TaskUploadErrorPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

internal fun TextListFragment.showUploadErrorPopup(
	errorMessage: String
): BasePopupView {
	return XPopup.Builder(context)
		.asCustom(
			TaskUploadErrorPopup(
				requireContext(),
				errorMessage
			) {
				submit()
			}
		)
		.show()
}
