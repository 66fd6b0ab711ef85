/*
 * Records one continuous audio file while the user reads a task's paragraphs one page at a time,
 * and keeps the elapsed-time marks of each page change with that file. The task and its detail row
 * come in through the intent. initData splits the detail's text into pages and configures the
 * recorder. Each press of the take button goes through longAudioRecordLogic, which starts
 * recording, moves to the next page or stops on the last page. The button handlers, the per-second
 * timer and the dialogs all share recording, mCurrentPageIndex and mLongAudioPoint. saveAndNext
 * writes the marks and the file path to the local database, then uploads the marks of every detail
 * row that has the same collect id.
 */
package com.braravio.datafactory.home.ui.longaudio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import common.AppLogger
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.UploadAudioRequest
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.data.db.TaskDatabase
import com.braravio.datafactory.databinding.ActivityLongAudioRecordBinding
import com.braravio.datafactory.home.ui.TaskDetailActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import app.util.DateUtils
import ext.throttleClick
import ext.toast
import ext.toastRes
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import app.network.ApiResult
import org.json.JSONException
import org.json.JSONObject
import app.collect.util.NetworkUtils
import app.collect.util.SensorsTracker
import app.home.viewmodel.AudioRecordViewModel
import app.home.viewmodel.AudioRecordViewModelFactory

class LongAudioRecordActivity : BaseViewBindingActivity<ActivityLongAudioRecordBinding>() {

    private lateinit var mTask: TaskDetailResp
    private val mViewModel: AudioRecordViewModel by viewModels { AudioRecordViewModelFactory }

    /**
     * True when the detail already has a file path. While it is true, voiceRecord asks for
     * re-record confirmation instead of starting.
     */
    var isSavedRecord = false
    var recording = false // 录音状态

    /**
     * Zero-based page being read; the last page is mLongAudioCount - 1.
     */
    private var mCurrentPageIndex = 0
    private var mLongAudioCount = 0//采集段落总数
    /**
     * Only showQuitDialog changes it, to false, and only while recording.
     */
    private var mNeedSaveFile = true // 录音被打断，不保存语音文件

    private val audioRecordAdapter = LongAudioRecordAdapter()
    private var audioItem = Detail() //当前数据库数据
    private var mCollectId = ""
    /**
     * Wall-clock time when recording started. Every mark is milliseconds since this value, and it
     * is reset to 0 after the last page.
     */
    private var mLongAudioStartTime: Long = 0L //长语音打点
    /**
     * Marks kept as strings: a positive entry for the start and each page change, and a negative
     * one for each press of the next button. Example: start, page changes at 5 s and 12 s, a next
     * press at 8 s and the stop at 20 s give "0,5000,-8000,12000,20000".
     */
    private val mLongAudioPoint = mutableListOf<String>()

    var isShowWave = true
    private val mUtilRecord = AudioRecordUtil4Record3(this)

    private val mDisposables = CompositeDisposable()
    private var disposeInterval: Disposable? = null
    /**
     * Lets the time-limit stop in startInterval fire once per timer run; startInterval resets it
     * each time it runs.
     */
    private var mAreadyStopFlow = false
    /**
     * Seconds of countdown before speaking starts and after each page change; initData overwrites
     * it from the task's silentTime, and it is subtracted from the time limit.
     */
    var delayForStartAndEnd = 3
    private lateinit var dialogLoading: LoadingPopupView

    /**
     * Recorder settings taken from the task in initData; the sample rate, input channel and
     * encoding are passed to mUtilRecord.initRecordConfig.
     */
    var taskSampleRate = 0
    var taskInChannelConfig = 0
    var taskOutChannelConfig = 0
    var taskAudioFormat = 0

    /**
     * UTC, so an elapsed count of milliseconds formats as a duration with no zone offset, e.g.
     * 75000 ms shows 00:01:15.
     */
    var mSimpleDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    } //日期转换


    /**
     * getIntentData must run first, because initView and initData read mTask and audioItem. The
     * network check only shows a warning; recording can still go ahead offline.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
        if (!NetworkUtils.isNetworkConnected()) {
            toastRes(R.string.please_conn_net, Toast.LENGTH_SHORT).show()
        }
        dialogLoading = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading(getString(R.string.loading), R.layout.dialog_loading)
    }

    /**
     * Disposing mDisposables stops any running per-second timer, so its callbacks no longer update
     * views or call voiceRecord after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.audioWave.clearWave()
        mDisposables.dispose()
        mUtilRecord.onDestroy()
    }

    //region 倒计时提示框
    private fun dialogCountDownTimer(totalSeconds: Int, showText: String, callback: () -> Unit) {
        // Modal countdown that back and outside touches can't dismiss; callback runs only when it
        // reaches zero, after the popup is dismissed.
        XPopup.Builder(this)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(object : CenterPopupView(this) {
                override fun getImplLayoutId(): Int = R.layout.dialog_slient_time

                override fun onCreate() {
                    super.onCreate()
                    val tvShow = contentView.findViewById<TextView>(R.id.tvShow)
                    val tvNumber = contentView.findViewById<TextView>(R.id.tvNumber)
                    tvShow.text = showText
                    object : CountDownTimer((totalSeconds * 1000).toLong(), 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Rounds up to whole seconds: with 3 seconds the ticks arrive near
                            // 2998, 1998 and 998 ms left and show 3, 2 and 1.
                            tvNumber.text = "${(millisUntilFinished + 1000L) / 1000L}"
                        }

                        override fun onFinish() {
                            Logger.info("----------倒计时结束---------")
                            dismiss()
                            cancel()
                            callback()
                        }
                    }.start()
                }
            }).show()
    }

    //endregion
    private fun getIntentData() {
        // Missing extras fall back to empty objects, so later code sees null fields; with no
        // collectId, mCollectId is empty.
        mTask = intent.getParcelableExtra("task_id") ?: TaskDetailResp()
        audioItem = intent.getParcelableExtra("Collect_Detail_Bean") ?: Detail()
        AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-车机任务getIntentData-mTask=$mTask")
        AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-车机任务getIntentData-audioItem=$audioItem")
        mCollectId = audioItem.collectId ?: ""

        //这里进行获取最新的数据操作。
        mViewModel.getDetailListByCollectId(mCollectId).observe(this) { detailList ->
            AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-getDetailListByCollectId-车机任务本地数据查询-detailList=$detailList")
            // The list arrives through LiveData only once the activity is started, after initView
            // and initData have used the intent's copy. Only the row with the same id replaces
            // audioItem; an empty list or no match keeps the current one.
            if (detailList.isNotEmpty()) {
                audioItem = detailList.firstOrNull { it.id == audioItem.id } ?: audioItem
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding.run {
            titleBar.setOnLeftClickListener {
                showQuitDialog()
            }
            titleBar.setRightVisibility(true)
            titleBar.setRightImage(R.drawable.icon_video_collect_tips)
            titleBar.setTitleText(mTask.taskName ?: getString(R.string.string_audio_task))
            titleBar.setOnRightClickListener {//点击任务详情
                try {
                    val trackData = JSONObject()
                    trackData.put("task_type", 0)
                    trackData.put("source_page", "车机任务录制页详情按钮点击")
                    SensorsTracker.trackBuyProduct("taskDetails", trackData)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                TaskDetailActivity.start(this@LongAudioRecordActivity, mTask.id, mTask.projectType ?: 0, 0, false)
            }

            // Appends a negative mark, the elapsed milliseconds with a leading minus, so it can be
            // told apart from page-change marks; the page and the recorder stay as they are.
            btnCollectNext.setOnClickListener {
                val curTime = System.currentTimeMillis()
                mLongAudioPoint.add("-${curTime - mLongAudioStartTime}")
                this@LongAudioRecordActivity.toast(getString(R.string.longaudio_record_restart_prompt), Toast.LENGTH_SHORT).show()
            }

            btnCollectTake.throttleClick {
                longAudioRecordLogic()
            }

            // A stored path means this detail was recorded before, so the take button shows the
            // re-record label.
            isSavedRecord = !audioItem.path.isNullOrEmpty()
            if (isSavedRecord) {
                btnCollectTake.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_audio_collect_record, 0, 0)
                btnCollectTake.text = getString(R.string.string_audio_re_record)
            }
        }
    }

    private fun initData() {
        // The alert shows only when the detail has neither a local file nor an uploaded url.
        if (audioItem.path.isNullOrEmpty() && audioItem.url.isNullOrEmpty()) {
            statusDialog(getString(R.string.longAudio_record_alert))
        }

        // Pages come from splitting on the literal "%26": "a%26b%26c" gives 3 pages, a seek bar
        // max of 3, progress 1 and the text "1/3". A null text gives no pages and "1/0".
        val audioTexts = audioItem.audioText?.split("%26") ?: emptyList()
        audioRecordAdapter.setDataList(this, audioTexts)
        mBinding.discreteRecyclerView.layoutManager = BakerCanScrollHLayoutManager(this)
        mBinding.discreteRecyclerView.adapter = audioRecordAdapter
        mLongAudioCount = audioTexts.size
        mBinding.seekAudioCollectProgress.run {
            max = mLongAudioCount
            progress = mCurrentPageIndex + 1
        }
        mBinding.tvAudioCollectOperatorTipProgress.text = "${mCurrentPageIndex + 1}/${mLongAudioCount}"

        //录音任务配置初始化
        delayForStartAndEnd = mTask.silentTime ?: 0
        taskSampleRate = mTask.sampleRate ?: 0

        // soundChannel 1 selects mono; any other value, null included, selects stereo.
        taskInChannelConfig = if (mTask.soundChannel == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
        taskOutChannelConfig = if (mTask.soundChannel == 1) AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO
        // A soundDepth of 32 selects float samples; anything else selects 16-bit PCM.
        taskAudioFormat = if (mTask.soundDepth == 32) AudioFormat.ENCODING_PCM_FLOAT else AudioFormat.ENCODING_PCM_16BIT
        mUtilRecord.initRecordConfig(taskSampleRate, taskInChannelConfig, taskAudioFormat)
        AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-initData-mCollectId=$mCollectId,mLongAudioCount=$mLongAudioCount")
    }

    /**
     * Routes each take-button press by recording state and page, and every branch appends exactly
     * one mark.
     */
    private fun longAudioRecordLogic() {
        when {
            // The last-page check comes before the recording check, so a click on the last
            // paragraph while recording always stops.
            recording && mCurrentPageIndex == mLongAudioCount - 1 -> { // 录制顺序：0开始-1顺序进行
                //录制段落始终比总段数小1，
                AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-longAudioRecordLogic-点击录制按钮，最后一条数据,mCollectId=$mCollectId,mCurrentPageIndex=$mCurrentPageIndex")
                // On this path voiceRecord stops the recorder at once, because stopping uses no
                // countdown.
                voiceRecord(recording)
                val curTime = System.currentTimeMillis()
                // The final mark is the total length in ms; the start time is then cleared.
                mLongAudioPoint.add("${curTime - mLongAudioStartTime}")
                mLongAudioStartTime = 0L
                mBinding.btnCollectTake.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_btn_bg_stop_record, 0, 0)
                mBinding.btnCollectTake.text = getString(R.string.longaudio_stop)
                // The button stops taking clicks so no later press starts a new recording, and
                // finish() runs only after the user confirms the dialog.
                mBinding.btnCollectTake.isClickable = false
                statusDialog(getString(R.string.longaudio_record_finish_prompt)) { finish() }
                Logger.info("打点数据：$mLongAudioPoint")
            }

            recording -> {
                AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-longAudioRecordLogic-点击录制按钮，保存and下一条数据,mCollectId=$mCollectId,mCurrentPageIndex=${mCurrentPageIndex + 1}")
                // Pre-increment: the index moves before the scroll, progress and label use it.
                // With 3 pages, going from index 0 shows "2/3". At index 2 the button becomes the
                // stop button, so the next press takes the first branch.
                mBinding.discreteRecyclerView.scrollToPosition(++mCurrentPageIndex)
                mBinding.tvAudioCollectOperatorTipProgress.text = "${mCurrentPageIndex + 1}/${mLongAudioCount}"
                mBinding.seekAudioCollectProgress.progress = mCurrentPageIndex + 1
                if (mCurrentPageIndex == mLongAudioCount - 1) {
                    mBinding.btnCollectTake.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_btn_bg_stop_record, 0, 0)
                    mBinding.btnCollectTake.text = getString(R.string.longaudio_stop)
                }
                mBinding.btnCollectNext.isEnabled = true
                val curTime = System.currentTimeMillis()
                mLongAudioPoint.add("${curTime - mLongAudioStartTime}")
                Logger.info("时间：next-> $curTime")
                // The countdown only paces the reader. Its callback is empty, and the recorder
                // keeps running through it.
                if (delayForStartAndEnd > 0) {
                    dialogCountDownTimer(delayForStartAndEnd, getString(R.string.record_when_record_over)) {}
                }
            }

            else -> {
                AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-longAudioRecordLogic-点击录制按钮，开始第一条录音,mCollectId=$mCollectId,mCurrentPageIndex=$mCurrentPageIndex")
                // The start time is taken before voiceRecord, so the first mark equals the few ms
                // that voiceRecord took.
                mLongAudioStartTime = System.currentTimeMillis()
                Logger.debug("时间：$mLongAudioStartTime" + "开始录音$recording")
                voiceRecord(recording)
                val curTime = System.currentTimeMillis()
                mLongAudioPoint.add("${curTime - mLongAudioStartTime}")
            }
        }
    }

    private fun showQuitDialog() {
        val exitTip = getString(R.string.longaudio_record_exit)
        XPopup.Builder(this)
            .hasShadowBg(true)
            .asConfirm(getString(R.string.dialog_default_title), exitTip, getString(R.string.cancel1), getString(R.string.sure1), {
                AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-showQuitDialog-mCollectId=$mCollectId,车机任务，录制中途退出。")
                if (recording) {
                    // This makes saveAndNext return before writing the database. The partial
                    // file is removed at once.
                    mNeedSaveFile = false
                    val file = File(mUtilRecord.mFilePath)
                    mUtilRecord.resolveError()
                    if (file.exists()) file.delete()//录音中途退出
                }
                finish()
            }, {}, false, R.layout.dialog_default).show()
    }

    /**
     * record is the current recording flag: true means stop, false means start.
     */
    private fun voiceRecord(record: Boolean) {
        Logger.debug(if (record) "voiceRecord结束录音" else "voiceRecord开始录音")
        // With a saved file, nothing is recorded until the user confirms. Confirming clears the
        // path and isSavedRecord, then calls voiceRecord again with the same argument, which now
        // takes the else branch.
        if (isSavedRecord) {
            isShowWave = false
            XPopup.Builder(this).hasShadowBg(true).dismissOnBackPressed(true).dismissOnTouchOutside(true).asConfirm(
                getString(R.string.dialog_default_title),
                getString(R.string.new_voice_acq_start_record_tip1),
                getString(R.string.new_voice_acq_start_record_left),
                getString(R.string.new_voice_acq_start_record_right), {
                    AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-voiceRecord-确认重新录制,mCollectId=$mCollectId")
                    mUtilRecord.mFilePath = ""
                    isSavedRecord = false
                    mBinding.btnCollectTake.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_btn_bg_next, 0, 0)
                    mBinding.btnCollectTake.text = getString(R.string.next_page)
                    mBinding.btnCollectNext.isEnabled = true
                    Logger.debug("重录调用 %s", record)
                    voiceRecord(record)
                }, {}, false, R.layout.dialog_default
            ).show()
        } else {
            // recording is set to true even on the stop path; commStopLogic sets it back to false.
            recording = true
            Logger.info("前后静音段 %s", delayForStartAndEnd)
            // Stopping has no delay; starting waits delayForStartAndEnd seconds. With silentTime
            // 3, the recorder starts at once and a 3-second countdown shows. Then
            // commStopLogic(false) turns the wave on and prompts the user to speak.
            val tempDelay = if (record) 0 else delayForStartAndEnd
            if (record) {
                AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-voiceRecord-停止录制,mCollectId=$mCollectId")
                Logger.info("停止录音1")
                isShowWave = false

            } else {
                AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-voiceRecord-开始录制,mCollectId=$mCollectId")
                mBinding.titleBar.setTitleBarEnable(false)
                // A null timelimit becomes 0. The recorder gets the same delay as the countdown
                // shown here, and the elapsed display restarts from 0.
                mUtilRecord.startRecord(mTask.timelimit ?: 0, tempDelay)
                startInterval(0)
            }
            if (tempDelay == 0) commStopLogic(record)
            else
                dialogCountDownTimer(tempDelay, if (record) getString(R.string.record_when_record_over) else getString(R.string.record_when_countdown_over)) {
                    commStopLogic(record)
                }
        }

    }

    /**
     * Marks the recording as finished and saved before the early return, so even a skipped save
     * leaves recording false.
     */
    fun saveAndNext() {
        recording = false
        isSavedRecord = true
        if (!mNeedSaveFile) {
            AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-saveAndNext-mCollectId=$mCollectId,如果是车机打点，录制过程中退出了不需要保存语音文件。")
            return
        }

        audioItem.let {
            it.audioDotList = mLongAudioPoint.joinToString(",")
            // The row gets the new local path and an empty url, so it refers only to the new file.
            it.path = mUtilRecord.mFilePath
            it.url = ""
            // The update runs on the IO dispatcher. The upload is posted back through the button's
            // view because uploadLongAudioPoint observes LiveData, which must be done on the main
            // thread.
            this.lifecycleScope.launch(Dispatchers.IO) {
                Logger.debug("detail 更新数据库 detail =$it")
                val result = TaskDatabase.getInstance().getTaskDao().updateDetail(it)
                Logger.debug("detail 更新数据库==$result ")
                AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-saveAndNext-mCollectId=$mCollectId,录音完成，保存至本地数据库，更新记录：$result")
                mBinding.btnCollectTake.postDelayed({ uploadLongAudioPoint() }, 20L)
            }
        }
    }

    private fun commStopLogic(record: Boolean) {
        // Shared end of both voiceRecord paths. On stop it clears recording and ends the timer,
        // which re-enables the title bar, then stops the recorder. On start it only turns the wave
        // on and prompts the user to speak.
        mBinding.btnCollectNext.isEnabled = true
        if (record) {
            Logger.info("停止录音2")
            mBinding.btnCollectTake.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_btn_bg_stop_record, 0, 0)
            mBinding.btnCollectTake.text = getString(R.string.longaudio_stop)
            recording = false
            stopInterval()
            mUtilRecord.stop()
            AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-voiceRecord-真正停止录制,mCollectId=$mCollectId，mCurrentPageIndex=$mCurrentPageIndex")
        } else {
            isShowWave = true
            this@LongAudioRecordActivity.toast(getString(R.string.new_voice_acq_sing), Toast.LENGTH_SHORT).show()
        }
    }

    /*region 录音倒计时*/
    fun startInterval(initialDelay: Long) {
        // Runs on the UI thread, so the earlier timer is disposed and the flag reset before the
        // new one starts; one timer runs at a time.
        runOnUiThread {
            try {
                mBinding.timeAudioCollect.text = getString(R.string.time_0s)
                disposeInterval?.dispose()
                mAreadyStopFlow = false
                // Emits 0, 1, 2 and so on once per second from subscription, so each value is the
                // elapsed seconds.
                disposeInterval = Observable.interval(0L, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .doOnNext { t ->
                        runOnUiThread {
                            mBinding.timeAudioCollect.text = DateUtils.formatTime(t * 1000L, mSimpleDateFormat)
                            // The stop point leaves room for the end silence. With maxRecordTime
                            // 600000 ms and a 3-second delay, recording stops at tick 597. This
                            // stop calls voiceRecord directly, so no final mark is appended and no
                            // finish dialog shows.
                            if (t >= (mUtilRecord.mIdealRecorder.maxRecordTime / 1000L) - delayForStartAndEnd) {
                                if (recording) {//语音是否是录制状态
                                    Logger.debug("已达录制时限recording=$recording")
                                    AppLogger.warn(getCurrentTime() + "-LongAudioRecordActivity-startInterval-已达最大录音时长,mCollectId=$mCollectId")
                                    if (!mAreadyStopFlow) {
                                        mAreadyStopFlow = true
                                        toast(getString(R.string.audio_record_timeout), Toast.LENGTH_SHORT).show()
                                        voiceRecord(recording)
                                    }
                                }
                            }
                        }
                    }.subscribe()
                // Added to mDisposables so onDestroy disposes it as well.
                disposeInterval?.let { mDisposables.add(it) }
            } catch (e: Exception) {
                AppLogger.warn(getCurrentTime() + "-LongAudioRecordActivity-startInterval-录音倒计时出错,mCollectId=$mCollectId，Exception=${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun stopInterval() {
        // Leaves the timer alone when there is none or it is already disposed. The title bar,
        // disabled when recording started, is enabled either way.
        if (disposeInterval != null && disposeInterval?.isDisposed == false) {
            disposeInterval?.dispose()//停止计时器
        }
        mBinding.titleBar.setTitleBarEnable(true)
    }

    //endregion

    /*region 操作提示*/
    private fun statusDialog(msg: String, callback: (() -> Unit)? = null) {
        // Modal notice with only a confirm button; callback, if given, runs on confirm.
        XPopup.Builder(this)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(getString(R.string.dialog_default_title), msg, null,
                getString(R.string.update_i_know), {
                    callback?.invoke()
                }, null, true, R.layout.dialog_default)
            .show()
    }
    //endregion

    /*car logic------------------------------*/
    fun uploadLongAudioPoint() {

        // Each time the detail list for mCollectId is delivered, a request is built and sent with
        // every row of that collect id. Null text, url or marks are sent as empty strings.
        mViewModel.getDetailListByCollectId(mCollectId).observe(this) { entities ->

            val request = UploadAudioRequest(
                mTask.id ?: "",
                mCollectId,
                entities.map {
                    UploadAudioRequest.AudioData(
                        it.id,
                        it.audioText ?: "",
                        it.url ?: "",
                        it.audioDotList ?: ""
                    )
                }.toMutableList()
            )

            // The result is only logged; a failure is not retried here, and the local row keeps
            // its marks.
            mViewModel.uploadLongAudioPoint(request).observe(this) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        AppLogger.log(getCurrentTime() + "-LongAudioRecordActivity-uploadLongAudioPoint-mCollectId=$mCollectId,上传车机打点任务成功")
                        Logger.info("打点数据上传成功")
                    }

                    is ApiResult.Error -> {
                        AppLogger.error(getCurrentTime() + "-LongAudioRecordActivity-uploadLongAudioPoint-mCollectId=$mCollectId,上传车机打点任务失败，errorMessage=${result.errorMessage}，request=$request")
                        result.exception.printStackTrace()
                        Logger.error("打点数据上传失败${result.errorMessage}")
                    }
                }
            }

        }

    }

    companion object {
        /**
         * The extra keys must match those read in getIntentData.
         */
        fun start(context: Context, task: TaskDetailResp, item: Detail) {
            Intent(context, LongAudioRecordActivity::class.java).apply {
                putExtra("task_id", task)
                putExtra("Collect_Detail_Bean", item)
            }.run { context.startActivity(this) }
        }
    }
}
