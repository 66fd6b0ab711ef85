/*
 * Tests TwoOptionPopup shown through XPopup on a bare AppCompatActivity: show() displays it and
 * returns both the popup view and the dialog Robolectric recorded last, and tap() clicks an option
 * by id. The right option must run its action once and close the popup; the left one, given no
 * action, must only close it.
 */
package com.braravio.datafactory.view.xpopup

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braravio.datacollection.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TwoOptionPopupTest {
    /**
     * Counts right-option actions; JUnit builds a new instance for each test, so it starts at 0
     * every time.
     */
    private var confirmed = 0

    /** Shows "Delete?" with the options No / Yes (Yes counts in confirmed). */
    private fun show(): Pair<BasePopupView, Dialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val popup = XPopup.Builder(activity).asCustom(
            TwoOptionPopup(activity, "Delete?", leftText = "No", rightText = "Yes", rightClick = { confirmed++ })
        ).show()
        // Lets the show run so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return popup to ShadowDialog.getLatestDialog()
    }

    private fun tap(dialog: Dialog, id: Int) {
        dialog.findViewById<TextView>(id).performClick()
        // Idling lets the dismissal run before the test checks isShow.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmRunsTheActionAndDismisses() {
        val (popup, dialog) = show()
        assertTrue(popup.isShow && dialog.isShowing)
        assertEquals("Delete?", dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals("Yes", dialog.findViewById<TextView>(R.id.tvRight).text.toString())

        tap(dialog, R.id.tvRight)
        assertEquals(1, confirmed)
        assertFalse(popup.isShow)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun optionWithoutActionOnlyDismisses() {
        val (popup, dialog) = show()
        tap(dialog, R.id.tvLeft)
        assertEquals(0, confirmed)
        assertFalse(popup.isShow)
    }
}
