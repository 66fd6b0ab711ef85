/*
 * A screen that steps through a collection's video items one at a time in a horizontal scroll
 * view, where the user can open sample media, replay their own clip and record each item in turn.
 * getIntentData reads the starting position, ids, origin code and task detail from the Intent.
 * initView wires the listeners, and getData observes the database list to set the progress, the
 * buttons and limitPosition, the furthest index the user may reach. targetPosition and
 * limitPosition are shared state kept in step by the scroll listener, the record-result callback
 * and getData. A finished recording refreshes its item, may raise the limit, and unless
 * AppState.mode is 2 uploads the file and writes the returned path back to the database.
 */
package com.braravio.datafactory.home.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import app.adapter2.VideoCollectAdapter
import app.collect.util.AppState
import app.collect.util.SensorsTracker
import app.collect.util.UploadPathBuilder
import app.home.viewmodel.VideoViewModel
import app.home.viewmodel.VideoViewModelFactory
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseActivityTemp
import com.braravio.datafactory.bean.response.VideoBean
import com.braravio.datafactory.bean.response.VideoUserTaskBean
import com.braravio.datafactory.databinding.ActivityVideoOperatorBinding
import com.lxj.xpopup.XPopup
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ext.makeToast
import ext.throttleClick
import org.json.JSONException
import org.json.JSONObject
import common.AppLogger
import app.collect.oss.OssUploader

/**
 * Holds a position-based view of one collection, so every handler reads mDataList[targetPosition]
 * and assumes the index is valid for the current list.
 */
class VideoOperatorActivity : BaseActivityTemp() {

    companion object {
        /**
         * Intent extra keys shared by start, getIntentData and the intent sent to the recorder.
         */
        private const val CLICK_POSITION = "CLICK_POSITION"
        private const val VIDEO_TASK_COLLECT_ID = "VIDEO_TASK_COLLECT_ID"
        private const val VIDEO_TASK_DETAIL = "VIDEO_TASK_DETAIL"

        /**
         * Every argument becomes an extra; a null taskId is read back later as a string, and
         * comeFrom picks the filter used in getData.
         */
        fun start(context: Context, collectId: String, position: Int,taskId:String?,detail: VideoUserTaskBean,comeFrom:Int) {
            val starter = Intent(context, VideoOperatorActivity::class.java)
            starter.putExtra(CLICK_POSITION, position)
            starter.putExtra(VIDEO_TASK_COLLECT_ID, collectId)
            starter.putExtra("INTENT_TASK_ID", taskId)
            starter.putExtra(VIDEO_TASK_DETAIL, detail)
            starter.putExtra("COME_FROM", comeFrom)
            context.startActivity(starter)
        }

        /**
         * Request code matched in onRequestPermissionsResult; any other code there is ignored.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * Camera and microphone are always required, and write storage is added only on API 28 and
         * below; allPermissionGranted checks this array.
         */
        private val REQUIRED_PERMISSIONS = mutableListOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        ).apply {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
    }

    lateinit var mBinding: ActivityVideoOperatorBinding
    private lateinit var videoTaskDetail: VideoUserTaskBean
    private val videoOperatorAdapter = VideoCollectAdapter()
    /**
     * Index of the item on screen, starting at the value passed to start and then following the
     * scroll view.
     */
    var targetPosition = 0
    /**
     * Highest index the user may scroll to; the item-changed listener snaps back to it when the
     * user goes further.
     */
    var limitPosition = 0
    val mViewModel: VideoViewModel by viewModels { VideoViewModelFactory }
    var mCollectId = ""
    private var mTaskId = ""
    /**
     * The filtered list shown by the adapter; items are updated in place after a recording so the
     * adapter and later checks see the new file path.
     */
    private var mDataList :List<VideoBean> = emptyList()
    /**
     * 3 keeps only items with status 2, 4 keeps only status 0, and any other value keeps all; 4
     * also removes the scroll limit and skips the empty-path shortcut in goRecord.
     */
    var mComeFrom = 0
    /**
     * Taken from the task detail and passed to the detail screen opened from the title bar.
     */
    private var mProjectType = 0

    // 是否已确认使用移动网络播放样例视频
    private var netCheckForPlay = false

    /**
     * Relies on mBinding being set, so it must not be called before onCreate has inflated the
     * layout.
     */
    override fun getLoadingView(): View {
        return mBinding.root
    }
    /**
     * The order matters: the binding must exist before setContentView, and getIntentData must run
     * before initView and getData because both read mCollectId, mComeFrom and targetPosition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVideoOperatorBinding.inflate(layoutInflater)
        val root = mBinding.root
        //适配全面屏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The content is laid out under a transparent status bar that draws dark icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        setContentView(root)

        getIntentData()

        initView()

        getData()
    }

    /**
     * The observer runs on every emission of the list, so the progress, the limit and the buttons
     * are rebuilt whenever the stored rows change.
     */
    private fun getData() {
        mViewModel.queryVideoListFromDB(mCollectId).observe(this) { lists->
            mDataList = if (mComeFrom == 3) {
                lists!!.filter { it.status == 2 }
            } else if (mComeFrom == 4) {
                lists!!.filter { it.status == 0 }
            } else {
                lists!!
            }
            videoOperatorAdapter.setDataList(this, mDataList)

            // The label is 1-based: targetPosition 0 of 5 items shows 1/5, and the seek bar uses
            // the same numbers.
            mBinding.tvCollectOperatorTipProgress.text = "${targetPosition + 1}/${mDataList.size}"
            mBinding.seekCollectProgress.max = mDataList.size
            mBinding.seekCollectProgress.progress = targetPosition + 1

            mBinding.discreteScrollView.scrollToPosition(targetPosition)
            // The limit is the count of items that already have a file. With 5 items of which 2
            // are recorded it is 2, so indexes 0 to 2 can be reached; with all 5 recorded the
            // count equals the size and drops to 4, the last index.
            limitPosition = mDataList.count { !it.filePath.isNullOrEmpty() }

            // Origin 4 opens every item, so the limit is always the last index.
            if(mComeFrom == 4) {
                limitPosition = mDataList.size - 1
            } else if (limitPosition == mDataList.size) {
                --limitPosition
            }
            Logger.d("limitPosition--${limitPosition}")

            // Previous is off on the first item, and Next is off on the last item or at the limit.
            mBinding.btnCollectPre.isEnabled = targetPosition != 0
            if(targetPosition == mDataList.size - 1){
                mBinding.btnCollectNext.isEnabled = false
            } else {
                mBinding.btnCollectNext.isEnabled = targetPosition < limitPosition
            }

            AppLogger.log("${getCurrentTime()}-VideoOperatorActivity-getData-mCollectId=${mCollectId},mDataList.size=${mDataList.size},mComeFrom=${mComeFrom},limitPosition=${limitPosition},targetPosition=${targetPosition}")
        }

    }


    private fun initView() {
        mBinding.titleBar.apply {
            setOnLeftClickListener {
                finish()
            }
            setRightVisibility(true)
            setRightImage(R.drawable.icon_video_collect_tips)
            // Reports a tracking event and then opens the task detail without its action button; a
            // JSONException while building the event is only printed, and the detail still opens.
            setOnRightClickListener {
                try {
                    val data = JSONObject()
                    data.put("task_type", 2) // 任务类型
                    data.put("source_page", "视频录制页任务详情点击") // 来源页面
                    SensorsTracker.trackBuyProduct("taskDetails", data)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                VideoTaskDetailActivity.start(this@VideoOperatorActivity, mTaskId, mProjectType, 0, showButton = false)
            }
        }

        mBinding.discreteScrollView.apply {
            // A zero change duration makes the notifyItemChanged after a recording redraw without
            // a fade.
            itemAnimator?.changeDuration = 0
            adapter = videoOperatorAdapter
            setItemTransitionTimeMillis(100)
            // Neighbouring items shrink to 90% so the centred item stands out.
            setItemTransformer(ScaleTransformer.Builder().setMinScale(0.9f).build())
            // This fires after each scroll settles, whether the scroll came from a swipe or from
            // the buttons.
            addOnItemChangedListener { _, adapterPosition ->
                AppLogger.log("${getCurrentTime()}-VideoOperatorActivity-discreteScrollView.ItemChangedListener-mCollectId=${mCollectId},adapterPosition=${adapterPosition},mComeFrom=${mComeFrom},limitPosition=${limitPosition},targetPosition=${targetPosition}")
                // Going past the limit scrolls back and shows a toast; targetPosition keeps its
                // old value in that case.
                if (adapterPosition > limitPosition) {
                    smoothScrollToPosition(limitPosition)
                    makeToast(
                        this@VideoOperatorActivity,
                        getString(R.string.string_next_disable),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    targetPosition = adapterPosition

                    mBinding.tvCollectOperatorTipProgress.text =
                        "${targetPosition + 1}/${mDataList.size}"
                    mBinding.seekCollectProgress.progress = targetPosition + 1

                    mBinding.btnCollectPre.isEnabled = targetPosition != 0
                    if(targetPosition == mDataList.size - 1){
                        mBinding.btnCollectNext.isEnabled = false
                    } else {
                        mBinding.btnCollectNext.isEnabled = targetPosition < limitPosition
                    }
                }
            }
        }

        // The label lets the return inside the dialog branch leave only this listener.
        videoOperatorAdapter.sampleVideoItemListener = setSampleVideoItemListener@{
            when (it.sampleType) {
                1 -> {
                    // A type 1 sample is played as a video. On mobile data, before the user has
                    // agreed, a dialog is shown and playback starts only from its confirm action;
                    // cancel does nothing.
                    if (netStateCheck() && !netCheckForPlay) {
                        XPopup.Builder(this@VideoOperatorActivity)
                            .hasShadowBg(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                getString(R.string.string_net_tip_content_3),
                                getString(com.braravio.datacollection.R.string.cancel),
                                getString(R.string.string_continue_play),
                                { // 继续播放
                                    netCheckForPlay = true
                                    VideoPlay2Activity.start(this@VideoOperatorActivity, it.sampleUrl ?: "", getString(R.string.string_collect_sample_video))
                                },
                                null,
                                false, R.layout.dialog_default
                            )
                            .show()
                        return@setSampleVideoItemListener
                    }
                    VideoPlay2Activity.start(this, it.sampleUrl ?: "", getString(R.string.string_collect_sample_video))
                }

                // A type 2 sample is shown as a one-image list that opens at index 0.
                2 -> {
                    val mPicture = arrayListOf<String>()
                    mPicture.add(it.sampleUrl ?: "")
                    VideoTaskImageShowActivity.start(
                        this@VideoOperatorActivity, mPicture, 0
                    )
                }

                else -> {
                    // Any other sample type only shows a toast.
                    makeToast(
                        this@VideoOperatorActivity, "点击样例视频", Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        // Plays the local file when one exists, otherwise the uploaded URL, otherwise an empty
        // path.
        videoOperatorAdapter.myVideoItemListener = {
            val videoPath = it.filePath.takeUnless { filePath -> filePath.isNullOrEmpty() } ?: if(!it.videoUrl.isNullOrEmpty()) {it.videoUrl}else{""}
            Logger.d("视频播放，videoBean.filePath = ${it.filePath}")
            Logger.d("视频播放，videoBean.videoUrl = ${it.videoUrl}")
            VideoPlay2Activity.start(this@VideoOperatorActivity, videoPath ?: "", getString(R.string.string_collect_my_video))
        }

        // On mobile data with AppState.mode still 0, the dialog only stores the user's choice (1
        // or 2) and returns without recording. The next tap finds a non-zero mode and goes
        // straight to goRecord.
        mBinding.btnCollectTake.throttleClick {
            if (showDialogByNetState()) {
                XPopup.Builder(this@VideoOperatorActivity)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        getString(R.string.dialog_default_title),
                        getString(R.string.string_net_tip_content),
                        getString(R.string.string_net_tip_single),
                        getString(R.string.string_net_tip_multiple),
                        {
                            // 单次模式
                            AppState.mode = 1
                        },
                        {
                            // 多次模式
                            AppState.mode = 2
                        }, false, R.layout.dialog_default
                    )
                    .show()
                return@throttleClick
            }
            goRecord()
        }

        // The buttons only start a scroll; the item-changed listener then updates targetPosition
        // and enforces the limit.
        mBinding.btnCollectPre.throttleClick {
            if (targetPosition >= 1) {
                mBinding.discreteScrollView.smoothScrollToPosition(targetPosition - 1)
            }
        }
        mBinding.btnCollectNext.throttleClick {
            if (targetPosition + 1 < mDataList.size) {
                mBinding.discreteScrollView.smoothScrollToPosition(targetPosition + 1)
            }
        }

    }

    /**
     * An item with no file is recorded at once with isCover false. Otherwise the user must confirm
     * a re-record first, and cancel does nothing. Origin 4 always asks.
     */
    private fun goRecord() {
        // 判断视频文件路径是否为空，包含封面页的情况
        val isEmpty = if (mComeFrom == 4) {
            false
        } else {
            mDataList[targetPosition].filePath.isNullOrEmpty()
        }
        if (isEmpty) {
            launchRecordActivity(false)
        } else {
            XPopup.Builder(this@VideoOperatorActivity)
                .hasShadowBg(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    getString(R.string.dialog_default_title),
                    getString(R.string.new_voice_acq_start_record_tip1),
                    getString(R.string.new_voice_acq_start_record_left),
                    getString(R.string.new_voice_acq_start_record_right),
                    {// 重录当前页
                        // The flag is worked out again here, so under origin 4 an item that has no
                        // file yet still counts as a new recording and raises the limit.
                        launchRecordActivity(!mDataList[targetPosition].filePath.isNullOrEmpty())
                    }, {
                    }, false, R.layout.dialog_default
                )
                .show()
        }
    }

    /**
     * isCover tells the recorder whether an existing clip is being replaced. Without every
     * permission the system request is shown instead, and the launch is retried from
     * onRequestPermissionsResult.
     */
    private fun launchRecordActivity(isCover: Boolean) {
        if (allPermissionGranted()) {
            val starter = Intent(this@VideoOperatorActivity, VideoRecordActivity::class.java)
            starter.putExtra("VIDEO_TASK_BEAN", mDataList[targetPosition])
            starter.putExtra(VIDEO_TASK_DETAIL, videoTaskDetail)
            starter.putExtra("VIDEO_COVER", isCover)
            videoOperatorActivityLauncher.launch(starter)
        } else {
            ActivityCompat.requestPermissions(this@VideoOperatorActivity, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }
    }

    /**
     * 获取权限申请结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the user answers the request, the permissions are checked again and, if all are
        // granted, the recorder opens for the current item.
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                if (allPermissionGranted()) {
                    val starter =
                        Intent(this@VideoOperatorActivity, VideoRecordActivity::class.java)
                    starter.putExtra("VIDEO_TASK_BEAN", mDataList[targetPosition])
                    starter.putExtra(VIDEO_TASK_DETAIL, videoTaskDetail)
                    videoOperatorActivityLauncher.launch(starter)
                } else {
                    Toast.makeText(
                        this, getString(R.string.permission_setting_toast), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Returns false at the first permission not granted; an empty array would give true.
     */
    private fun allPermissionGranted(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    baseContext, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * 接收录制完成
     */
    private val videoOperatorActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only RESULT_OK is handled, so a cancelled recording changes nothing. The two flags
        // default to false when the result has no data.
        if (it.resultCode == Activity.RESULT_OK) {
            val isCoverForResult = it.data?.getBooleanExtra("VIDEO_COVER_FOR_RESULT", false) ?: false
            val isTimeOut = it.data?.getBooleanExtra("VIDEO_IS_TIMEOUT", false) ?: false

            // The current item's ids are asserted non-null and used to read back the row the
            // recorder saved.
            val clickPosId = mDataList[targetPosition].collectId!!
            val pId = mDataList[targetPosition].id!!
            // The observer can fire again if that row changes, repeating the update, the limit
            // step and the dialogs below.
            mViewModel.queryVideoListFromDBByCollectIdAndId(clickPosId, pId).map { it!! }.observe(this) { freshVideoBean ->
                AppLogger.log("${getCurrentTime()}-VideoOperatorActivity-registerForActivityResult-mCollectId=${mCollectId},mComeFrom=${mComeFrom},limitPosition=${limitPosition},targetPosition=${targetPosition},freshVideoBean=${freshVideoBean}")
                //更新数据
                Logger.i("freshVideoBean.filePath = ${freshVideoBean.filePath}")
                // Copying only the path into the list element keeps the adapter and goRecord in
                // step without reloading the whole list.
                mDataList[targetPosition].filePath = freshVideoBean.filePath
                videoOperatorAdapter.notifyItemChanged(targetPosition)

                // A new recording extends the limit by one, while a re-record leaves it alone, and
                // the result is clamped to the last index. With 5 items, limit 2 and a new clip on
                // index 2, the limit becomes 3 and Next is enabled.
                if (!isCoverForResult) {
                    limitPosition += 1
                }
                if (limitPosition > mDataList.size - 1) {
                    limitPosition = mDataList.size - 1
                }
                mBinding.btnCollectNext.isEnabled = targetPosition < limitPosition
                // Only one branch runs: a timeout shows a notice; the last item shows an end
                // message chosen by origin and closes the screen on confirm; any other item is
                // uploaded.
                when {
                    isTimeOut -> {
                        XPopup.Builder(this@VideoOperatorActivity)
                            .hasShadowBg(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm(
                                getString(R.string.dialog_default_title),
                                getString(R.string.audio_record_timeout),
                                null,
                                getString(R.string.string_i_know),
                                {
                                }, null,
                                true, R.layout.dialog_default
                            ).show()
                        AppLogger.log("${getCurrentTime()}-VideoOperatorActivity-isTimeOut-mCollectId=${mCollectId},mComeFrom=${mComeFrom},limitPosition=${limitPosition},targetPosition=${targetPosition},filePath=${freshVideoBean.filePath}")
                    }

                    targetPosition == mDataList.size - 1 -> {
                        val content = when (mComeFrom) {
                            4 -> {
                                getString(R.string.audio_record_over_un_quality)
                            }

                            3 -> {
                                getString(R.string.audio_record_over_unpass)
                            }

                            else -> {
                                getString(R.string.audio_record_over)
                            }
                        }
                        statusDialog(content) {
                            finish()
                        }
                    }

                    else -> {
                        // In mode 2 the upload is skipped, and the file stays local with only its
                        // path saved.
                        if (AppState.mode == 2) {
                            return@observe
                        }

                        // coroutineScope returns only after the IO child has finished, so the
                        // upload is complete when job is assigned.
                        lifecycleScope.launch {
                            val job = coroutineScope {
                                // The remote path is built from the task, collect and video ids,
                                // with fixed placeholders for null ids, plus the file name after
                                // the last slash: /x/y/clip.mp4 gives clip.mp4. A null file path
                                // gives a null remote path.
                                launch(Dispatchers.IO) {
                                    // 后台执行耗时操作
                                    val ossPath = freshVideoBean.filePath?.let { filePath ->
                                        UploadPathBuilder.buildVideoPath(
                                            taskId = freshVideoBean.taskId ?: "taskId_is_null",
                                            collectId = freshVideoBean.collectId ?: "collectId_is_null",
                                            videoId = freshVideoBean.id ?: "videoId_is_null",
                                            fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
                                        )
                                    }
                                    val result = OssUploader.getInstance().upload(ossPath, freshVideoBean.filePath)
                                    Logger.i("result = $result")

                                    AppLogger.log("${getCurrentTime()}-VideoOperatorActivity-uploadFile-mCollectId=${mCollectId},mComeFrom=${mComeFrom},limitPosition=${limitPosition},targetPosition=${targetPosition},视频上传oss的结果=${result},ossPath=${ossPath},filePath=${freshVideoBean.filePath}")

                                    // On success the work moves to the main thread, because
                                    // LiveData must be observed there; the new path is saved as
                                    // videoUrl and stored through videoUpdate. On failure the
                                    // result is only logged.
                                    if (result) {
                                        // 切换到主线程处理结果
                                        launch(Dispatchers.Main) {
                                            freshVideoBean.videoUrl = ossPath
                                            mViewModel.videoUpdate(freshVideoBean).observe(this@VideoOperatorActivity) { operatorVideoId ->
                                                Logger.e("数据库更新成功$operatorVideoId")
                                                AppLogger.log("${getCurrentTime()}-VideoOperatorActivity-videoUpdate-mCollectId=${mCollectId},mComeFrom=${mComeFrom},limitPosition=${limitPosition},targetPosition=${targetPosition},视频任务上传oss之后更新本地数据库结果=${operatorVideoId}")
                                            }
                                        }
                                    }
                                }
                            }

                            // Because job has already completed, this handler runs as soon as it
                            // is attached.
                            job.invokeOnCompletion {
                                Logger.i("上传任务的携程域执行完成，job.isActive = ${job.isActive}")
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * limitPosition starts equal to targetPosition until getData works it out from the list. A
     * missing string extra becomes the text "null" through toString, a missing origin defaults to
     * 5, which keeps every item, and a missing detail becomes an empty VideoUserTaskBean.
     */
    fun getIntentData() {
        intent.apply {
            targetPosition = getIntExtra(CLICK_POSITION, 0)
            limitPosition = targetPosition
            mCollectId = getStringExtra(VIDEO_TASK_COLLECT_ID).toString()
            mTaskId = getStringExtra("INTENT_TASK_ID").toString()
            mComeFrom = getIntExtra("COME_FROM", 5)
            videoTaskDetail = getParcelableExtra(VIDEO_TASK_DETAIL) ?: VideoUserTaskBean()

            // Falls back to 0 when the detail has no video task.
            mProjectType = videoTaskDetail.tbVideoTask?.projectType ?: 0

            Logger.e("position=${targetPosition}\ncollectId=${mCollectId}\nvideoTaskDetail=${videoTaskDetail}")
            AppLogger.log("${getCurrentTime()}-VideoOperatorActivity-getIntentData-mCollectId=${mCollectId},taskId=${taskId},mComeFrom=${mComeFrom},videoTaskDetail=${videoTaskDetail}")

        }
    }

    // ================== 网络相关方法 ================== //
    private fun netStateCheck(): Boolean {
        // Returns true only when the active network has internet access, has been validated and
        // runs over cellular; no active network or no capabilities gives false.
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        val activeNetwork = connectivityManager.activeNetwork
        val caps = connectivityManager.getNetworkCapabilities(activeNetwork)

        return caps?.run {
            hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false
    }

    /**
     * The mode prompt appears only on mobile data and only while no mode has been chosen.
     */
    private fun showDialogByNetState(): Boolean {
        return netStateCheck() && AppState.mode == 0
    }

    /**
     * A one-button notice that back and outside taps cannot dismiss; onDismiss runs only when the
     * button is pressed.
     */
    private fun statusDialog(content: String, onDismiss:(() -> Unit)? = null) {
        XPopup.Builder(this)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                getString(R.string.dialog_default_title),
                content,
                null,
                getString(R.string.update_i_know),
                {
                    onDismiss?.invoke()
                },
                null,
                true, R.layout.dialog_default
            ).show()
    }
}
