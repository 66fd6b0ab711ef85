package com.braravio.datafactory.mine.ui

import android.app.Activity
import android.view.View
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/* Steps the Mine screens' tests share. */

internal inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java).setup().get()

/** The activity the app started last, created and resumed once it has started one. */
internal fun startedNext(): Activity {
    assertTrue(Screens.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
    return Screens.startNext()!!
}

/** Clicks the view with this id in the popup shown last (the confirm popups). */
internal fun clickInPopup(id: Int) {
    Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(id) != null }
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
}

/** Clicks the row showing this text in the popup shown last (the list popups). */
internal fun clickInPopup(text: String) {
    val rows = ArrayList<View>()
    Screens.waitFor {
        ShadowDialog.getLatestDialog()?.window?.decorView?.findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT)
        rows.isNotEmpty()
    }
    rows.single().performClick()
}

/** Types the new phone, types the SMS code the stand-in issues for it, submits and waits for the screen to close. */
internal fun UpdatePhoneActivity.submitNewPhone(server: StandInServer, phone: String) {
    mBinding.editUpdatePhone.setText(phone)
    mBinding.btnGetCode.performClick()
    mBinding.editSmsCode.setText(server.smsCodeFor(phone))
    assertTrue(mBinding.btnUpdatePhone.isEnabled)
    mBinding.btnUpdatePhone.performClick()
    assertTrue(Screens.waitFor { isFinishing })
}
