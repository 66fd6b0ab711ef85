/*
 * Shows one task's details, fetched by its id, and lets the user go on to the collection step.
 * onCreate reads the launch extras, builds the loading dialog, the audio adapter and the click
 * handlers, and then requests the detail. The reply fills the header, the description, an optional
 * sample video and an optional sample audio list. The next button asks the view model to validate
 * receiving the task before it opens CollectionUserInfoActivity with the task's config lists.
 * Playback stops on pause, and an EventBus message with code 2 closes the page.
 */
package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.SampleAudioAdapter
import app.collect.util.SensorsTracker
import app.collect.util.UiUtils
import app.home.viewmodel.TaskViewModel2
import app.home.viewmodel.TaskViewModelFactory2
import app.network.ApiResult
import cn.jzvd.JZVideoPlayer
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.ConfigListsBean
import com.braravio.datafactory.bean.SampleAudioBean
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.databinding.ActivityTaskDetailBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import event.MessageEvent
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import toast.ToastUtils

/**
 * @description: 任务详情
 */
class TaskDetailActivity : BaseViewBindingActivity<ActivityTaskDetailBinding>() {

    /**
     * Holds the last successful detail reply and stays null until one arrives; checkCanNext then
     * falls back to an empty id and an empty config list.
     */
    private var mDetailBean: TaskDetailResp? = null

    /**
     * Read from the launch extras; only the value 1 changes the code that checkCanNext passes on.
     */
    private var mIsMoreReceive: Int = 0

    private var showButton: Boolean = false

    private var mProjectType: Int = 0

    /**
     * Created in initView, which onCreate runs before initData, so the success path and onPause
     * can use it.
     */
    private lateinit var sampleAudioAdapter: SampleAudioAdapter

    private val mViewModel: TaskViewModel2
            by viewModels {
                TaskViewModelFactory2
            }

    /**
     * Built in initView with back-press and outside-touch dismissal turned off, so only the audio
     * listener's dismiss call closes it.
     */
    lateinit var dialogLoading: LoadingPopupView

    private var taskId: String = ""

    companion object {
        /**
         * The extra keys written here must match the ones getIntentData reads; a null taskId is
         * read back as an empty string.
         */
        fun start(
            context: Context,
            taskId: String?,
            projectType: Int,
            isMoreReceive: Int,
            isShowNext: Boolean
        ) {
            val intent = Intent(context, TaskDetailActivity::class.java)
            intent.putExtra("task_id", taskId)
            intent.putExtra("INTENT_PROJECT_TYPE", projectType)
            intent.putExtra("INTENT_IS_MORE_RECEIVE", isMoreReceive)
            intent.putExtra("INTENT_IS_SHOW_BUTTON", isShowNext)
            context.startActivity(intent)
        }
    }

    override fun getLoadingView(): View {
        return mBinding.xxx
    }

    /**
     * Runs from the base class's retry action after showLoadFailed and repeats the whole detail
     * request.
     */
    override fun onLoadRetry() {
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()

    }

    override fun onPause() {
        super.onPause()
        // Stops sample audio and releases the videos, so nothing keeps playing while the page is
        // hidden.
        sampleAudioAdapter.resetPlayback()
        JZVideoPlayer.releaseAllVideos()
        JZVideoPlayer.goOnPlayOnPause()

    }

    override fun onResume() {
        super.onResume()
        JZVideoPlayer.goOnPlayOnResume()
    }

    /**
     * 获取上一个页面传递的数据
     */
    private fun getIntentData() {

        // Missing extras fall back to an empty id, 0 for both numbers and false for the button
        // flag.
        taskId = intent.getStringExtra("task_id") ?: ""
        mProjectType = intent.getIntExtra("INTENT_PROJECT_TYPE", 0)
        mIsMoreReceive = intent.getIntExtra("INTENT_IS_MORE_RECEIVE", 0)
        showButton = intent.getBooleanExtra("INTENT_IS_SHOW_BUTTON", false)

        Logger.e("taskId = $taskId projectType = $mProjectType isMore = $mIsMoreReceive")
    }

    /**
     * Each call shows the loading state and observes the result of a new getTaskDetail call. An
     * error shows a toast, makes the next button unclickable and shows the failed state, from
     * which onLoadRetry can call this again. A success stores the reply and fills the page.
     */
    private fun initData() {
        Logger.i("initData")
        showLoading()
        mViewModel.getTaskDetail(taskId)
            .observe(this, androidx.lifecycle.Observer {
                if (it is ApiResult.Error) {
                    ToastUtils.makeText(
                        this, it.errorMessage, Toast.LENGTH_SHORT
                    ).show()
                    mBinding.btnTaskNext.isClickable = false
                    showLoadFailed(it.errorMessage)
                } else if (it is ApiResult.Success<*>) {

                    // The cast is unchecked and relies on the view model delivering a
                    // TaskDetailResp for this request.
                    val data: TaskDetailResp = it.data as TaskDetailResp

                    showLoadSuccess()
                    mBinding.btnTaskNext.isClickable = true

                    mDetailBean = data

                    val type = data.projectType ?: 0

                    val teamName = data.teamName

                    // The header shows the collect type name followed by " | " and the team name,
                    // for example "TypeName | TeamA"; a null or empty team name leaves only the
                    // type name.
                    mBinding.commHeader.tvTaskTips.text =
                        if (teamName != null && !TextUtils.isEmpty(teamName)) UiUtils.getCollectTypeName(
                            type
                        ) + " | " + teamName else UiUtils.getCollectTypeName(type)
                    mBinding.commHeader.tvTaskTitle.text = data.taskName
                    mBinding.commHeader.tvTaskDate.text = String.format(
                        "%s %s %s", data.starttime, getString(R.string.new_time_until), data.endtime
                    )
                    mBinding.tvTaskDescribe.text = data.description

                    // An empty or null video path hides both the player and its title.
                    if (TextUtils.isEmpty(data.videoPath)) {
                        mBinding.videoplay.visibility = View.GONE
                        mBinding.tvVideoTitle.visibility = View.GONE
                    } else {
                        mBinding.videoplay.visibility = View.VISIBLE
                        mBinding.tvVideoTitle.visibility = View.VISIBLE
                        initVideo(data.videoPath)
                    }

                    val audioList: List<SampleAudioBean>? = data.audioConfigDataVOList

                    // A null or empty audio list hides the audio title and the list.
                    if (audioList != null && audioList.size > 0) {
                        mBinding.tvAudioTitle.visibility = View.VISIBLE
                        mBinding.rvSampleAudio.visibility = View.VISIBLE
                        // The listener and the adapter are set again on every successful reply,
                        // replacing the earlier ones.
                        sampleAudioAdapter.setPlayStateListener { isLoading, showError ->
                            /**
                             * 展示文本加载 loading 动画
                             * @param isLoading Boolean
                             * @param showError Boolean
                             */
                            Logger.d("setLoadingListener==" + isLoading)

                            // Posting to the UI thread keeps the dialog and toast work on the main
                            // thread, whichever thread the adapter calls from.
                            runOnUiThread {
                                if (isLoading) {
                                    dialogLoading.setTitle(getString(R.string.loading))
                                    dialogLoading.show()
                                } else {
                                    dialogLoading.dismiss()
                                }
                                // showError is checked apart from isLoading, so the error toast
                                // can appear whether the dialog was just shown or dismissed.
                                if (showError) {
                                    ToastUtils.makeText(
                                        this,
                                        getString(R.string.string_sample_audio_play_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                        }
                        mBinding.rvSampleAudio.apply {
                            layoutManager = LinearLayoutManager(
                                this@TaskDetailActivity, LinearLayoutManager.VERTICAL, false
                            )
                            adapter = sampleAudioAdapter
                        }
                        sampleAudioAdapter.setSampleList(audioList)
                    } else {
                        mBinding.tvAudioTitle.visibility = View.GONE
                        mBinding.rvSampleAudio.visibility = View.GONE
                    }
                }
            })

    }

    private fun initView() {
        // Must exist before initData's success path sets the audio listener that shows and
        // dismisses it.
        dialogLoading = XPopup.Builder(this).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading(getString(R.string.loading), R.layout.dialog_loading)

        sampleAudioAdapter = SampleAudioAdapter()
        mBinding.titleBar.setOnLeftClickListener { finish() }
        mBinding.btnTaskNext.setOnClickListener {
            // 神策数据统计
            try {
                val properties = JSONObject()
                properties.put("next_button", "任务详情页点击下一步")
                SensorsTracker.trackBuyProduct("clickNextButton", properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            checkCanNext()
        }

        // The button is visible by default and is hidden only when the launcher passed false for
        // isShowNext.
        if (!showButton) {
            mBinding.btnTaskNext.visibility = View.GONE
        }
    }

    fun initVideo(videoPath: String?) {
        mBinding.videoplay.setUp(videoPath, 0, "")

    }

    /**
     * Runs on the main thread; only code 2 is handled, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            2 -> { // 退出任务
                finish()
                Logger.i("接受到关闭任务详情的event")
            }
        }
    }

    /**
     * Each click starts a new validation request for the task id. An error only shows its message.
     * A success copies the detail's config lists into a new ArrayList, which is empty when there
     * is no detail or no list. It then opens CollectionUserInfoActivity with the detail id, 620
     * when mIsMoreReceive is 1 and 619 otherwise, an empty string and the project type.
     */
    private fun checkCanNext() {
        mViewModel.validateReceiveTask(taskId).observe(this, androidx.lifecycle.Observer {
                if (it is ApiResult.Error) {
                    Logger.d("validateReceiveTaskError " + it.errorMessage)
                    ToastUtils.makeText(this, it.errorMessage, Toast.LENGTH_SHORT).show()
                } else if (it is ApiResult.Success<*>) {
                    val configLists = ArrayList<ConfigListsBean>()
                    mDetailBean?.configLists?.forEach { configLists.add(it) }
                    CollectionUserInfoActivity.start(
                        this, mDetailBean?.id ?: "", configLists,
                        if (mIsMoreReceive == 1) 620 else 619, "", mProjectType
                    )
                }
            })
    }
}
