package com.braravio.datafactory.view.xpopup

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braravio.datacollection.R
import com.lxj.xpopup.XPopup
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

    @Test
    fun confirmRunsTheActionAndDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = 0
        val popup = XPopup.Builder(activity).asCustom(
            TwoOptionPopup(activity, "Delete this picture?", leftText = "No", rightText = "Yes",
                rightClick = { confirmed++ })
        ).show()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShow && dialog.isShowing)
        assertEquals("Delete this picture?", dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertEquals("Yes", dialog.findViewById<TextView>(R.id.tvRight).text.toString())

        dialog.findViewById<TextView>(R.id.tvRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(popup.isShow)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun optionWithoutActionOnlyDismisses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = 0
        val popup = XPopup.Builder(activity).asCustom(
            TwoOptionPopup(activity, "Leave?", leftText = "Stay", rightText = "Leave",
                rightClick = { confirmed++ })
        ).show()
        shadowOf(Looper.getMainLooper()).idle()

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvLeft).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, confirmed)
        assertFalse(popup.isShow)
    }
}
