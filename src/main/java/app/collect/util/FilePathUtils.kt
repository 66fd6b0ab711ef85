package app.collect.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FilePathUtils {
    /**
     * A file path for [uri]: a file Uri's own path, else the media store's path for the content,
     * else a copy of the content in the cache directory.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path.orEmpty()
        }
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) {
                return cursor.getString(column)
            }
        }
        val copy = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "picked_file")
        context.contentResolver.openInputStream(uri)?.use { input ->
            copy.outputStream().use { input.copyTo(it) }
        }
        return copy.absolutePath
    }
}
