/*
 * Shows a task's note, with an optional video, for a task id passed in the launching intent.
 * onCreate reads the id, then initData asks TaskViewModel2 for the task detail and observes the
 * result. An error shows a toast; a success fills the description and shows or hides the video
 * player. The lifecycle and back-press overrides pass events on to JZVideoPlayer's static
 * controls.
 */
package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.home.viewmodel.TaskViewModel2
import app.home.viewmodel.TaskViewModelFactory2
import app.network.ApiResult
import cn.jzvd.JZVideoPlayer
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.databinding.ActivityTaskNoteBinding
import toast.ToastUtils

class TaskNoteActivity : BaseViewBindingActivity<ActivityTaskNoteBinding>() {
    private val mViewModel by viewModels<TaskViewModel2> { TaskViewModelFactory2 }

    private var taskId = ""

    companion object {
        private const val TASK_ID = "task_id"
        /**
         * A null taskId is stored as a null extra, which onCreate turns into an empty string.
         */
        fun start(context: Context, taskId: String?) {
            context.startActivity(Intent(context, TaskNoteActivity::class.java).apply {
                putExtra(TASK_ID, taskId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes "", so the detail request still runs, with an empty id.
        taskId = intent.getStringExtra(TASK_ID) ?: ""
        mBinding.titleBar.setOnLeftClickListener {
            finish()
        }
        initData()
    }

    fun initData() {
        // The observer is bound to this activity's lifecycle, and initData is called once from
        // onCreate.
        mViewModel.getTaskDetail(taskId).observe(this, Observer {
            if (it is ApiResult.Error) {
                ToastUtils.makeText(this, it.errorMessage, 0).show()
            } else if (it is ApiResult.Success) {
                // If data is null, the text is set to null, which empties the view.
                mBinding.noteContentTv.text = it.data?.description
                // TextUtils.isEmpty is true for both null and "", so null data or a blank path
                // hides the player.
                if (!TextUtils.isEmpty(it.data?.videoPath)) {
                    mBinding.videoplay.visibility = View.VISIBLE
                    initVideo(it.data?.videoPath)
                } else {
                    mBinding.videoplay.visibility = View.GONE
                }
            }
        })
    }

    fun initVideo(videoUrl: String?) {
        mBinding.videoplay.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "")
    }

    override fun onBackPressed() {
        // When backPress() returns true, the player has used the press and the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        JZVideoPlayer.releaseAllVideos()
        JZVideoPlayer.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        JZVideoPlayer.goOnPlayOnResume()
    }
}
