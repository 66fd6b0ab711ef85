package app.collect.util

import android.os.Handler
import android.os.Looper
import j9.e0_2
import j9.e_2
import j9.f_2
import java.io.File
import java.io.IOException
import y9.p_2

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
): e_2 {
    val client = j9.a0_2()
    val request = j9.c0_2.a().o(downloadUrl).b()
    val call = client.b(request)

    // These callbacks arrive off the main thread, so every user callback is posted to the main
    // looper.
    call.m(object : f_2 {
        override fun a(call: e_2, e: IOException) {
            logMessage("下载失败 $e ")
            postToMain { onFail() }
        }

        override fun b(call: e_2, response: e0_2) {
            logMessage("onResponse")
            val body = response.a()
            // With a null body neither onSuccess nor onFail is called.
            body?.let {
                val ins = body.byteStream()
                // 创建本地文件
                val localFile = File(filePath)
                // The old file is removed so the output starts empty.
                if (localFile.exists()) {
                    localFile.delete()
                }
                val out = p_2.a(p_2.d(localFile, true))
                val contentLength = body.contentLength()
                var total = 0
                var byteCount: Int
                val buff = ByteArray(10240)
                var lastProgress = -1
                // 不停的读取并写到本地，直至写完了
                while (ins.read(buff).also { byteCount = it } != -1) {
                    out.B(buff, 0, byteCount)
                    total += byteCount
                    // Percent of bytes received, e.g. 5,120 of 10,240 gives 50.
                    val progress = ((total.toFloat() / contentLength) * 100).toInt()
                    // Posts only when the whole percent changes, limiting main-thread messages.
                    if (progress != lastProgress) {
                        lastProgress = progress
                        postToMain { onProgress(lastProgress) }
                    }
                }
                out.close()
                if (localFile.exists()) {
                    logMessage("下载完毕")
                    postToMain { onSuccess() }
                }
            }
        }
    })
    // The call is returned so the caller can keep a handle on the running request.
    return call
}

fun logMessage(msg: String) {
    ja.a.a(msg)
}

fun postToMain(runnable: Runnable) {
    Handler(Looper.getMainLooper()).post(runnable)
}
