/*
 * Closes a nullable Closeable so that a close failure cannot hide an earlier pending exception.
 */
package io

import java.io.Closeable

/**
 * 关闭工具类
 */
object Closeables {

    @JvmStatic
    @PublishedApi
    internal fun closeSafely(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return

        when {
            cause == null -> closeable.close()
            else -> {
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // The original cause stays primary, and the close error travels with it.
                    cause.addSuppressed(closeException)
                }
            }
        }
    }
}
