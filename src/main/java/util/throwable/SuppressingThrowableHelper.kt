package util.throwable

internal open class SuppressingThrowableHelper : kotlin.internal.PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists from API 19 on. Older versions fall back to the parent's
        // handling.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // An unknown SDK version counts as new enough
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = AndroidSdkVersion.SDK_INT
        return sdkInt == null || sdkInt >= version
    }

    private object AndroidSdkVersion {
        val SDK_INT: Int?

        init {
            // Read by reflection so that no Android classes are required
            val sdk = try {
                // Any failure, such as off-Android, a missing field or a non-Int value, leaves
                // null.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // Zero or negative values are treated as unknown.
            SDK_INT = sdk?.takeIf { it > 0 }
        }
    }

}
