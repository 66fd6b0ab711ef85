package com.braravio.datafactory.mine.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.network.NetworkSettings
import com.braravio.datacollection.R
import com.braravio.datafactory.testing.Screens
import com.braravio.datafactory.testing.StandInServerTest
import com.braravio.datafactory.testing.signIn
import com.braravio.datafactory.testing.startedForResult
import com.braravio.datafactory.testing.testPicture
import com.dalnebex.rximagepicker_extension_wechat.ui.WechatImagePickerActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The team licence photo, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureActivityTest : StandInServerTest() {

    @Test
    fun theLicencePhotosKeyComesBackToTheCaller() {
        server.signIn("13800000001")
        // Granting the permissions first keeps the permission checks from holding the flow back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(PictureActivity::class.java).setup().get()

        // "Select", then "choose from the gallery": the gallery answers with a photo.
        activity.findViewById<View>(R.id.select_ll).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_choose).performClick()
        // Finds the intent that PictureActivity started for a result whose component is the picker
        // screen; the picker itself is never run.
        val gallery = startedForResult(activity) { it.component?.className == WechatImagePickerActivity::class.java.name }
        val licence = testPicture("licence.jpg", 800, 600)
        // Answers that request as if the user had chosen the file, which sends the file's URI to
        // the activity's result handling.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(licence)))

        assertTrue(Screens.waitFor { activity.isFinishing })
        // The result code is pinned to the exact value the caller of this screen looks for.
        assertEquals(526, shadowOf(activity).resultCode)
        val key = shadowOf(activity).resultIntent.getStringExtra("IMAGE_KEY")
        assertEquals("license/u-captain/licence.jpg", key)
        // Downloads the object from the storage base URL plus the key, so a key that points
        // nowhere fails here instead of passing.
        val stored = OkHttpClient().newCall(Request.Builder().url(NetworkSettings.ossBaseUrl() + key).build()).execute()
            .use { it.body!!.bytes() }
        assertArrayEquals(licence.readBytes(), stored)
    }
}
