package app.collect.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileOutputStream

object ImageUtils {
    /** Decodes the image at [srcPath] and writes it as a PNG to [dstPath]. */
    @JvmStatic
    fun saveBitmapAsPng(srcPath: String, dstPath: String) {
        val bitmap = BitmapFactory.decodeFile(srcPath) ?: return
        FileOutputStream(dstPath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
    }
}
