package app.collect.oss

import app.network.NetworkSettings
import com.braravio.datafactory.testing.StandInServerTest
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Uploads to the OSS the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class OssUploaderTest : StandInServerTest() {

    @Test
    fun anUploadedFileCanBeReadBackUnderItsKey() {
        val file = File.createTempFile("record", ".wav").apply { writeText("RIFF-sentence-1") }
        // The callback may run on another thread, so its outcome goes into a future: null means
        // success, and an exception means failure.
        val outcome = CompletableFuture<Exception?>()
        OssUploader.getInstance().upload("prod/task-1/col-1/android_u1/s-1.wav", file,
            object : OssUploader.UploadCallback {
                override fun onSuccess() {
                    outcome.complete(null)
                }

                override fun onFailure(e: Exception) {
                    outcome.complete(e)
                }
            })
        // Waits up to 10 seconds; a timeout throws, and a non-null value fails the test with the
        // upload's exception.
        assertNull(outcome.get(10, TimeUnit.SECONDS))

        // The key is appended to the base URL unchanged, so the read-back uses the same path the
        // upload was given.
        val url = NetworkSettings.ossBaseUrl() + "prod/task-1/col-1/android_u1/s-1.wav"
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertEquals("RIFF-sentence-1", body)
    }

    @Test
    fun aMissingFileIsNotUploaded() {
        assertFalse(OssUploader.getInstance().uploadFile("prod/task-1/col-1/v-1.mp4", "/no/such/clip.mp4"))
    }
}
