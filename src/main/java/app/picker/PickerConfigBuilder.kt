package app.picker

import app.mime.FileType
import com.dalnebex.rximagepicker_extension.entity.SelectionSpec
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration

/**
 * The settings of one gallery pick: the file types offered and how many pictures one pick may
 * return (one unless maxCount says otherwise). build() gives the configuration handed to a
 * @Gallery method; RxImagePicker applies it to the picker's SelectionSpec right before the gallery
 * opens. Grid layout, preview, counting badges and the task's orientation and resolution belong to
 * the picker's own picture grid; the picker here is the system's document picker, which has none,
 * and the screens check orientation and resolution themselves once a picture comes back.
 */
class PickerConfigBuilder(private val fileTypes: Set<FileType>, mediaTypeExclusive: Boolean) {
    private var maxCount = 1

    fun maxCount(count: Int) = apply { maxCount = count }

    fun preview(enable: Boolean) = this

    fun countable(enable: Boolean) = this

    fun spanCount(count: Int) = this

    fun orientation(orientation: Int) = this

    fun resolutionWidth(width: Int) = this

    fun resolutionHeight(height: Int) = this

    fun build(): ICustomPickerConfiguration {
        val mimeTypes = fileTypes.map { it.mimeType }.toTypedArray()
        val maxSelectable = maxCount
        return ICustomPickerConfiguration {
            SelectionSpec.instance.mimeTypes = mimeTypes
            SelectionSpec.instance.maxSelectable = maxSelectable
        }
    }
}
