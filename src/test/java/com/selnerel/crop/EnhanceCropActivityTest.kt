/*
 * Runs EnhanceCropActivity on a 400x300 red and blue JPEG with native graphics, so saved crops can
 * be decoded and their pixels checked. Each test builds the activity from a crop intent;
 * cropAndSave() waits for the size readout, optionally picks a preset, presses save and returns
 * the file behind the result Uri, whose size and colours the test then checks.
 */
package com.selnerel.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.UriUtils
import com.braravio.datacollection.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceCropActivityTest {

    /** A 400x300 JPEG, red on its left half and blue on its right half. */
    private fun picture(): File {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLUE)
        canvas.drawRect(0f, 0f, 200f, 300f, Paint().apply { color = Color.RED })
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /** The intent ImageTakeActivity sends in exact-size mode (ImageShowActivity sends the same). */
    private fun cropIntent(file: File, width: Int, height: Int) =
        Intent("com.selnerel.crop.Action", Uri.fromFile(file)).apply {
            // The same width and height go into both the aspect and the result size; the second
            // test passes 0 for both to get a free crop.
            putExtra("aspectX", width)
            putExtra("aspectY", height)
            putExtra("KEY_RESULT_X", width)
            putExtra("KEY_RESULT_Y", height)
            setClass(RuntimeEnvironment.getApplication(), EnhanceCropActivity::class.java)
        }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The deadline is checked before each wait, so a load that never finishes fails after 10 s
        // instead of hanging.
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Loads the picture, saves the crop and returns the result file the way the caller reads it. */
    private fun cropAndSave(activity: EnhanceCropActivity, readout: String, choose: () -> Unit = {}): File {
        val result = activity.findViewById<TextView>(R.id.crop_ratio_result)
        // A non-empty readout is taken as the sign that the picture has loaded.
        waitFor { result.text.isNotEmpty() }
        choose()
        assertEquals(readout, result.text.toString())
        activity.findViewById<TextView>(R.id.save).performClick()
        // The result code and intent are read only once the activity is finishing.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return UriUtils.uri2File(shadowOf(activity).resultIntent.data)
    }

    @Test
    fun squareTaskPhotoIsCroppedToTheShorterSide() {
        val activity = Robolectric.buildActivity(EnhanceCropActivity::class.java, cropIntent(picture(), 300, 300)).setup().get()

        // From 400x300, a centred 300x300 square spans source columns 50 to 350. Pixel x=20 maps
        // to source column 70 (red) and x=280 to 330 (blue); the loose thresholds allow for JPEG
        // noise.
        val cropped = cropAndSave(activity, "300x300").inputStream().use { BitmapFactory.decodeStream(it) }

        // The square is centred: 150 red columns, then 150 blue ones.
        assertEquals(300, cropped.width)
        assertEquals(300, cropped.height)
        assertTrue(Color.red(cropped.getPixel(20, 150)) > 200 && Color.blue(cropped.getPixel(20, 150)) < 60)
        assertTrue(Color.blue(cropped.getPixel(280, 150)) > 200 && Color.red(cropped.getPixel(280, 150)) < 60)
    }

    @Test
    fun ratioPresetSetsTheFrameAndAFreeCropKeepsItsSize() {
        val activity = Robolectric.buildActivity(EnhanceCropActivity::class.java, cropIntent(picture(), 0, 0)).setup().get()

        // A 16:9 frame on a 400x300 picture is widest at full width: 400 × 9 / 16 = 225, below the
        // 300 height, hence 400x225.
        val file = cropAndSave(activity, "400x225") { activity.findViewById<android.view.View>(R.id.sixteen_nine_ratio).performClick() }

        // Only the bounds are decoded, since the test checks size, not pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        file.inputStream().use { BitmapFactory.decodeStream(it, null, options) }
        assertEquals(400, options.outWidth)
        assertEquals(225, options.outHeight)
    }
}
