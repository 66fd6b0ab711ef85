package com.braravio.datafactory.home.ui

import camera.SceneFileCamera
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Puts clip files of these names in front of the camera's stand-in (its setting names them, one
 * recording after another in turn) and gives their bytes.
 */
fun filmScenes(vararg names: String): List<ByteArray> {
    val files = names.map { File(RuntimeEnvironment.getApplication().cacheDir, "$it.mp4").apply { writeText("clip $it") } }
    System.setProperty(SceneFileCamera.PROPERTY, files.joinToString(File.pathSeparator))
    return files.map { it.readBytes() }
}
