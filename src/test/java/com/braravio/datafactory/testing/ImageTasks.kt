package com.braravio.datafactory.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.home.viewmodel.TaskDirectoryViewModel
import app.home.viewmodel.TaskDirectoryViewModelFactory
import app.network.ApiResult
import app.task.repository.TaskRepository
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.TaskReceiveReq
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors

/** A JPEG photo of the given size in the app's cache directory: [left] (red) on its left half, blue on its right. */
fun testPicture(name: String, width: Int, height: Int, left: Int = Color.RED): File {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.BLUE)
    canvas.drawRect(0f, 0f, width / 2f, height.toFloat(), Paint().apply { color = left })
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    return file
}

/** Runs [block] on a worker thread (Room refuses the main thread) and returns its result. */
fun <T> onWorker(block: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
        return executor.submit(block).get()
    } finally {
        executor.shutdown()
    }
}

/**
 * Receives the image task for the signed-in user and opens it as the task directory does: the
 * task's detail, with its photo sub-tasks stored in Room. Gives the detail and the collect id.
 */
fun receiveImageTask(taskId: String): Pair<TaskDetailResp, String> {
    val collectId = runBlocking {
        (TaskRepository().receiveTask(TaskReceiveReq().apply { this.taskId = taskId }) as ApiResult.Success).data.collectId!!
    }
    val viewModel = TaskDirectoryViewModelFactory.create(TaskDirectoryViewModel::class.java)
    val (detail, _) = (viewModel.requestImageData(taskId, collectId).awaitValue() as ApiResult.Success).data
    return detail to collectId
}

/** The first intent [activity] starts for a result that is [wanted] (camera, gallery, cropper), waiting for it. */
fun startedForResult(activity: Activity, wanted: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    Screens.waitFor {
        while (found == null) {
            val next = shadowOf(activity).nextStartedActivityForResult ?: break
            if (wanted(next.intent)) found = next.intent
        }
        found != null
    }
    return checkNotNull(found) { "no such activity was started for a result" }
}
