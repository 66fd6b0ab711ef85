package app.mime

import java.util.EnumSet

/** The picture file types a gallery pick may offer, each with its MIME type. */
enum class FileType(val mimeType: String) {
    JPEG("image/jpeg"),
    PNG("image/png");

    companion object {
        /** The set of the given types, e.g. of(JPEG, PNG). */
        @JvmStatic
        fun of(type: FileType, vararg rest: FileType): Set<FileType> = EnumSet.of(type, *rest)
    }
}
