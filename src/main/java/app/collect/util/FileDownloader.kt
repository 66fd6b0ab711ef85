/*
 * Downloads a URL into a local file with OkHttp and reports the outcome on the main thread.
 * download enqueues the request and returns the Call at once, so the caller can cancel it.
 * OkHttp's callback thread streams the body into the file, and postToMain hands each success,
 * failure and progress callback to the main looper. logMessage sends messages to Timber.
 */
package app.collect.util

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.appendingSink
import okio.buffer
import timber.log.Timber

object FileDownloader {
    /**
     * 下载
     * @param downloadUrl 下载链接
     * @param filePath 保存文件路径
     * @param onSuccess 下载完成
     * @param onFail 下载失败
     * @param onProgress 下载进度
     */
    fun download(
        downloadUrl: String,
        filePath: String,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
        onProgress: (Int) -> Unit
    ): Call {
        // Each download makes a new OkHttpClient, so nothing is shared between calls.
        val client = OkHttpClient()
        val request = Request.Builder().url(downloadUrl).build()
        val call = client.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logMessage("下载失败 $e ")
                postToMain { onFail() }
            }

            override fun onResponse(call: Call, response: Response) {
                logMessage("onResponse")
                // A non-2xx status closes the response and reports failure without touching the
                // file.
                if (!response.isSuccessful) {
                    response.close()
                    postToMain { onFail() }
                    return
                }
                val body = response.body
                // With a null body, neither onSuccess nor onFail is called.
                body?.let {
                    val ins = body.byteStream()
                    // 创建本地文件
                    val localFile = File(filePath)
                    // An existing file is deleted first, because the sink appends and would
                    // otherwise add to the old content.
                    if (localFile.exists()) {
                        localFile.delete()
                    }
                    val out = localFile.appendingSink().buffer()
                    val contentLength = body.contentLength()
                    var total = 0
                    var byteCount: Int
                    val buff = ByteArray(10240)
                    var lastProgress = -1
                    try {
                        // 不停的读取并写到本地，直至写完了
                        while (ins.read(buff).also { byteCount = it } != -1) {
                            out.write(buff, 0, byteCount)
                            total += byteCount
                            // For example, 5,120 of 10,240 bytes gives 50. With an unknown length
                            // of -1 the check below fails, so no progress is posted at all.
                            val progress = ((total.toFloat() / contentLength) * 100).toInt()
                            // Progress is posted only when the whole percent changes, so there are
                            // at most 101 posts however small the reads are.
                            if (contentLength > 0 && progress != lastProgress) {
                                lastProgress = progress
                                postToMain { onProgress(lastProgress) }
                            }
                        }
                    } catch (e: IOException) {
                        logMessage("下载失败 $e ")
                        postToMain { onFail() }
                        return
                    } finally {
                        // This runs on both paths, including the early return from the catch, so
                        // the sink and response are always closed.
                        out.close()
                        response.close()
                    }
                    if (localFile.exists()) {
                        logMessage("下载完毕")
                        postToMain { onSuccess() }
                    }
                }
            }
        })
        return call
    }

    fun logMessage(msg: String) {
        Timber.d(msg)
    }

    fun postToMain(runnable: Runnable) {
        // Each post creates a new Handler bound to the main looper.
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
