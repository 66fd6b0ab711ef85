/*
 * Runs one recording session for a collection task: each sentence of the task is a page in a
 * swipeable list, and the user records it, plays it back, or has it read aloud before moving on.
 * There are two modes, chosen in getIntentData. In test mode, misTestAudioText is true and the
 * sentences come from the intent; each clip is uploaded and checked at once, and all passing clips
 * are sent together by uploadTestCollection after the last one. In formal mode, the sentences come
 * from the database by collect id; saveAndNext stores each clip, uploads it with uploadAudioToOss
 * and hands its key to detectionAudioByUrl. Swiping and the buttons are gated by
 * mCurrentPageIndex, limitPosition and canNext, and buttonControl/buttonResume lock and unlock the
 * UI around recording, playback and lead reading. onCreate must call getIntentData before initView
 * and initData, because both read mTask, mComeFrom and misTestAudioText.
 */
package com.braravio.datafactory.home.ui

import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.collect.util.DecibelUtil
import app.collect.util.FileDownloader
import app.collect.util.NetworkUtils
import app.collect.util.PreferenceHelper
import app.collect.util.SensorsTracker
import app.collect.util.UploadPathBuilder
import app.adapter2.RecordDetailAdapter
import app.home.viewmodel.AudioRecordViewModel
import common.AppLogger
import log.Logger
import app.collect.oss.OssUploader
import app.logging.TaskStatusEvent
import app.network.ApiResult
import app.rx.RxTransformer
import app.util.DateUtils
import com.blankj.utilcode.util.GsonUtils
import toast.ToastUtils
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.braravio.datacollection.R
import com.braravio.datafactory.base.BaseViewBindingActivity
import com.braravio.datafactory.bean.AudioTextBean
import com.braravio.datafactory.bean.DetectionAudioInterruptDialogBean
import com.braravio.datafactory.bean.DetectionAudioInterruptDialogReq
import com.braravio.datafactory.bean.DetectionAudioReq
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.bean.UploadAudioRequest
import com.braravio.datafactory.bean.response.CollectDetailBean
import com.braravio.datafactory.data.db.Detail
import com.braravio.datafactory.databinding.ActivityAudioRecord2Binding
import com.jaeger.library.SelectableTextHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Suffix of the single cache file built in onCreate; remote recordings are downloaded into that
 * file before playback.
 */
private const val FILE_FORMAT_SUFFIX = ".wav"

/**
 * @ClassDescription: 正式任务录音
 */
class AudioRecordActivity2 : BaseViewBindingActivity<ActivityAudioRecord2Binding>() {

    companion object {
        var isSupportLeadRead = false

        /**
         * @param context 上下文
         * @param task 任务实体类
         * @param position 进入后定位的条目
         * @param comeFrom 从哪个页面跳进来的
         */
        fun start(
            context: Context,
            task: TaskDetailResp,
            collectDetailBean: CollectDetailBean,
            position: Int,
            comeFrom: Int,
            selectedTab: Int,
            testAudioTextList: ArrayList<AudioTextBean> = arrayListOf()
        ) {
            // The extra keys must match the strings read back in getIntentData; a key that differs
            // leaves that value at its default there. For example, a missing position becomes 0
            // and a missing task becomes an empty TaskDetailResp.
            val starter = Intent(context, AudioRecordActivity2::class.java)
            starter.putExtra("task_id", task)
            starter.putExtra("Collect_Detail_Bean", collectDetailBean)
            starter.putExtra("INTENT_POSITION", position)
            starter.putExtra("COME_FROM", comeFrom)
            starter.putExtra("SELECTED_TAB", selectedTab)
            // When the caller gives no list, an empty one is stored. getIntentData only turns the
            // list into pages when the task also qualifies as a test task.
            starter.putParcelableArrayListExtra("test_audio_text_list", testAudioTextList)
            context.startActivity(starter)
        }
    }

    /**
     * Index in taskDetailList of the page now in front. It is changed by the scroll listener,
     * reset to 0 by registerFailedAndRetry and uploadTestCollection, and used by nearly every
     * handler to pick the current Detail.
     */
    var mCurrentPageIndex = 0 //初始默认的position=0
    lateinit var mTask: TaskDetailResp
    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, so
     * AudioRecordViewModel must keep one.
     */
    private val mViewModel: AudioRecordViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Pages of the session. The list is cleared and refilled in place rather than replaced, and
     * the same instance is handed to the adapter through setDataList.
     */
    var taskDetailList = mutableListOf<Detail>()

    private var collectDetailBean = CollectDetailBean()
    private val audioRecordAdapter = RecordDetailAdapter()

    /**
     * Countdown length in seconds, replaced in initData by mTask.silentTime (0 when absent). At 0,
     * voiceRecord skips the countdown dialog and starts or stops at once. It is also subtracted
     * from the recording time limit in startInterval.
     */
    var delayForStartAndEnd: Int = 3 //录制前的延时时间，前后静音的时间

    var mCollectId: String = ""
    /**
     * Source for the preview button. refreshData sets it to the local file path when there is one,
     * otherwise to the remote url. A value starting with "http" makes the preview download the
     * file first.
     */
    private var mAudioPath: String = ""
    /**
     * When true, a click on the record button asks to re-record instead of starting. refreshData
     * sets it from whether the page has a local file, and saveAndNext sets it after a take.
     */
    var isSavedRecord: Boolean = false //是否保存了录音，初始默认false
    /**
     * True from the moment voiceRecord starts a take until commStopLogic or testAudioRecordLogic
     * ends it. startInterval reads it to decide whether the time limit applies.
     */
    var recording: Boolean = false
    /**
     * Tells saveAndNext whether there is a new local file to store and upload. When it is false,
     * saveAndNext only resets the button and moves on.
     */
    var isRecord: Boolean = false //初始默认false，录制或重录为true
    var isPlaying: Boolean = false
    /**
     * The UTC zone keeps a millisecond count formatted with this pattern from being shifted by the
     * device offset. For example, 65000 ms reads as 00:01:05.
     */
    var mSimpleDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Chooses whether the lead-read click starts or stops reading. leadReadClick sets it and
     * leadOverUI clears it.
     */
    private var isLeadingPlay = false//是否领读播放中

    var isShowWave: Boolean = true
    private var disposeInterval: Disposable? = null

    /**
     * The four audio settings are derived from the task in initData and passed to the recorder and
     * to AudioTrackPlayer, so both use the same format.
     */
    var taskSampleRate: Int = 0
    var taskInChannelConfig: Int = 0
    var taskOutChannelConfig: Int = 0
    var taskAudioFormat: Int = 0
    /**
     * Makes the formal time-limit branch in startInterval act only once per take, although the
     * interval keeps ticking past the limit. startInterval resets it when a recording interval
     * starts.
     */
    private var mAreadyStopFlow = false // 是否提示结束
    /**
     * The values 3 and 4 change behaviour. 3 filters the database pages by mSelectedTab and widens
     * limitPosition; 3 and 4 also pick other final-dialog texts.
     */
    private var mComeFrom = 0 //判断从哪个界面过来录音的
    private var mSelectedTab = 0 //来源页面选中的tab

    /**
     * Built at the end of onCreate, after initData. Any code path that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogLoading: LoadingPopupView
    /**
     * The three helpers are built at field initialisation with a reference to this activity.
     * mUtilRecord must get initRecordConfig from initData before startRecord is called.
     */
    private var mUtilRecord = AudioRecordUtil4Record2(this)
    private var mUtilAudioPlay = AudioRecordUtil4AudioPlay2(this)
    private var mUtilLeadRead = AudioRecordUtil4LeadRead2(this)

    /**
     * Enabled states saved by buttonControl and restored by buttonResume. A second buttonControl
     * before buttonResume would save the already-locked states, and those would then be restored.
     */
    private var _RecordStartEnabled = false
    private var _LeadReadEnabled = false
    private var _PlayEnabled = false
    private var _NextPageEnabled = false

    var mBlockingQueue: LinkedBlockingQueue<ByteArray> = LinkedBlockingQueue()
    /**
     * Created only in the formal branch of initData. The preview button that uses it is hidden in
     * test mode.
     */
    lateinit var mAudioTrackPlayer: AudioTrackPlayer
    /**
     * Highest page index the user may swipe to, set by limitPositionCalculate. The scroll listener
     * and refreshData check against it.
     */
    private var limitPosition: Int = 0 //列表最多可滑动到的位置

    /**
     * Holds the recording intervals from startInterval and is disposed in onDestroy. Playback
     * intervals are only kept in disposeInterval.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * False while recording, previewing or lead reading. The scroll listener then snaps back
     * instead of changing page, and refreshData only updates the progress.
     */
    private var canNext = true //录音、试听、领读进行中时为false

    /** 本次任务是否有质检测试录音 */
    var misTestAudioText: Boolean = false //true:有测试录音

    /**
     * Wall-clock start of a test take in milliseconds; testAudioRecordLogic subtracts it to get
     * the take length.
     */
    var testAudioStartTime = 0L
    /**
     * Test clips that passed detection, in order. uploadTestCollection sends them, and they are
     * cleared on retry or after a successful upload.
     */
    private val mAudioDataList = mutableListOf<UploadAudioRequest.AudioData>()
    /**
     * One fixed file reused for every remote preview, so each download overwrites the previous
     * one.
     */
    var wavFileCashPath: String = ""

    /** 是否需要弹窗 */
    var isInterrupt = false

    /** 检测拦截弹窗信息 */
    private var detectInterruptionErrorMessage: String = ""

    /**
     * Locks the screen for one activity. It saves the current enabled states, clears canNext and
     * the title bar, and enables only the control equal to viewId. Passing
     * seekAudioCollectProgress, which is not a button, is how the lead-read action keeps lead
     * reading enabled while the other controls are disabled.
     */
    private fun buttonControl(viewId: View) {
        canNext = false
        // The snapshot must be taken before any control is disabled below, or buttonResume would
        // restore the locked states.
        _RecordStartEnabled = mBinding.btnCollectTake.isEnabled
        _LeadReadEnabled = audioRecordAdapter.isLeadReadEnabled()
        _PlayEnabled = mBinding.btnCollectPre.isEnabled
        _NextPageEnabled = mBinding.btnCollectNext.isEnabled

        mBinding.titleBar.setTitleBarEnable(false)
        mBinding.btnCollectTake.let { it.isEnabled = (viewId == it) }
        audioRecordAdapter.setLeadReadEnabled(viewId == mBinding.seekAudioCollectProgress)
        mBinding.btnCollectPre.let { it.isEnabled = (viewId == it) }
        mBinding.btnCollectNext.let { it.isEnabled = (viewId == it) }
        SelectableTextHelper.t = false
    }

    /**
     * Undoes buttonControl from the saved snapshot and sets canNext again. stopInterval also calls
     * it, so stopping any timer unlocks the screen too.
     */
    private fun buttonResume() {
        canNext = true

        mBinding.titleBar.setTitleBarEnable(true)
        mBinding.btnCollectTake.let { it.isEnabled = _RecordStartEnabled }
        audioRecordAdapter.setLeadReadEnabled(_LeadReadEnabled)
        mBinding.btnCollectPre.let { it.isEnabled = _PlayEnabled }
        mBinding.btnCollectNext.let { it.isEnabled = _NextPageEnabled }
        SelectableTextHelper.t = true
    }

    /**
     *录制重录后主要逻辑
     *stopRecording=true:停止录制
     *stopRecording=false:倒计时阶段
     */
    private fun commStopLogic(stopRecording: Boolean) {
        // Runs after the countdown dialog closes, or at once when the countdown is 0. With
        // stopRecording true it ends the take. Otherwise it only tells the user to start reading,
        // because the recorder was already started in voiceRecord.
        if (stopRecording) {//停止录制
            Logger.debug(message = "停止录音2")
            AppLogger.info(tag = getCurrentTime() + "-AudioRecordActivity-commStopLogic-执行停止录音，mCurrentPageIndex=" + mCurrentPageIndex)
            mBinding.btnCollectTake.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.icon_audio_collect_record,
                0,
                0
            )
            mBinding.btnCollectTake.text = getString(R.string.longaudio_start)
            recording = false
            stopInterval()
            mUtilRecord.stop()
            // Example with 5 pages and isInterrupt true: on index 2 the blocking dialog is shown;
            // on index 4, the last, it is not, and the session continues to its final dialog.
            val isInterruptAndIsLast =
                isInterrupt && mCurrentPageIndex == taskDetailList.size - 1
            if (isInterrupt && isInterruptAndIsLast.not()) {
                // The dialog can't be dismissed by back or an outside tap, so the only way out is
                // its single button, which closes the activity.
                XPopup.Builder(this)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        getString(R.string.dialog_default_title),
                        detectInterruptionErrorMessage,
                        null,
                        getString(R.string.string_back_to_list),
                        {
                            AppLogger.info(
                                tag = getCurrentTime() + "-AudioRecordActivity-checkIntercept-拦截弹窗=" + detectInterruptionErrorMessage
                            )
                            finish()
                        },
                        null,
                        true,
                        R.layout.dialog_default,
                    )
                    .show()

            }
        } else { //准备倒计时结束，开始朗读文本
            AppLogger.info(tag = getCurrentTime() + "-AudioRecordActivity-commStopLogic-弹toast提醒开始朗读文本，mCurrentPageIndex=" + mCurrentPageIndex)
            // From here the wave view may show levels again; refreshData and the end countdown set
            // it to false.
            isShowWave = true
            //这里弹toast提醒：开始朗读文本
            val tipInfo = getString(R.string.new_voice_acq_sing)
            ToastUtils.makeText(this@AudioRecordActivity2, tipInfo, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 校验不通过后是否显示检测拦截的提示
     */
    private fun checkIntercept() {
        // Asks the server whether to block further recording. The request holds one bean per page
        // that has a local file, with isPass true when isAgainCheck is 0. A positive answer is
        // kept in preferences under the collect id, so the scroll listener still sees it after the
        // screen is reopened.
        val detectInterruptReqList = mutableListOf<DetectionAudioInterruptDialogBean>()
        // The request list is declared outside this observer, so each new emission of the detail
        // list adds its beans to the same list.
        mViewModel
            .getDetailListByCollectId(collectId = mCollectId)
            .observe(this) { detailList ->
                val filterList = detailList.filter {
                    // Pages without a local file have not been recorded in this session, so they
                    // are left out of the request.
                    it.path.isNullOrEmpty().not()
                }
                filterList.forEach {
                    detectInterruptReqList.add(
                        DetectionAudioInterruptDialogBean(
                            isPass = it.isAgainCheck == 0,
                            isRerecord = it.isRerecord == 1,
                            sentenceId = it.id
                        )
                    )
                }
                val req = DetectionAudioInterruptDialogReq(
                    userCollectionCheckInterceptInfoDTOList = detectInterruptReqList,
                    taskId = mTask.id
                )
                mViewModel
                    .checkIntercept(request = req)
                    .observe(this) { result ->
                        when (result) {
                            is ApiResult.Error -> {
                                AppLogger.error(
                                    tag = getCurrentTime() + "-AudioRecordActivity-checkIntercept-" +
                                            "正式任务录音机检不通过后判断是否需要弹窗时发生错误，mCollectId=${mCollectId}，" +
                                            "mCurrentPageIndex=$mCurrentPageIndex，" +
                                            "errorMessage=${result.errorMessage},request=$detectInterruptReqList"
                                )
                                Logger.error(
                                    message = "正式任务录音机检不通过后判断是否需要弹窗时发生错误:${result.errorMessage}"
                                )
                            }
                            is ApiResult.Success -> {
                                AppLogger.info(
                                    tag = getCurrentTime() + "-AudioRecordActivity-checkIntercept-" +
                                            "正式任务录音机检不通过后判断是否需要弹窗结果，mCollectId=${mCollectId}，" +
                                            "mCurrentPageIndex=$mCurrentPageIndex,result=${result.data}"
                                )
                                Logger.error(
                                    message = "正式任务录音机检不通过后判断是否需要弹窗结果:${result.data}"
                                )
                                val data = result.data
                                // A null isShow counts as false, and the flag and message are left
                                // unchanged.
                                if (data.isShow == true) {
                                    PreferenceHelper.getInstance()
                                        .putBoolean("SP_RECORD_INTERRUPT_$mCollectId", true)
                                    isInterrupt = true
                                    // Replaces the default message set in onCreate; the blocking
                                    // dialog in commStopLogic and the scroll-listener toast both
                                    // show this text.
                                    detectInterruptionErrorMessage = data.info.orEmpty()
                                }
                            }
                        }
                    }
            }
    }

    /**
     * Sends one uploaded formal clip for machine detection. saveAndNext calls it after
     * uploadAudioToOss succeeds and has set detail.url to the object key. On success, every result
     * field is copied into the Detail and saved. On the last page, both outcomes end with
     * lastOneDialog. On other pages, a failed check triggers checkIntercept.
     */
    fun detectionAudioByUrl(isLast: Boolean, detail: Detail) {
        val path = detail.url
        val taskId = mTask.id.orEmpty()
        val detailId = detail.id
        val collectId = mCollectId
        val isRerecord = detail.isRerecord == 1
        // createVoiceprint is always 0 for formal clips; only the first test clip asks for 1.
        val req = DetectionAudioReq(
            sentenceId = detailId,
            collectId = collectId,
            createVoiceprint = 0,
            taskId = taskId,
            url = path,
            isRerecord = isRerecord
        )
        mViewModel
            .detectionAudioByUrl(request = req)
            .observe(this) { result ->
                when (result) {
                    is ApiResult.Error -> {
                        // JSONObject.put can throw JSONException, so the analytics report is
                        // wrapped and never interrupts the flow.
                        try {
                            val reportData = JSONObject()
                            reportData.put("recording_type", "正式任务录音")
                            reportData.put("task_id", mTask.id)
                            reportData.put("formal_task_progress", mCurrentPageIndex)
                            reportData.put("is_success", false)
                            reportData.put("fail_reason", result.errorMessage)
                            SensorsTracker.trackBuyProduct("formalTaskRecordingDetect", reportData)
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                        AppLogger.error(
                            tag = getCurrentTime() + "-AudioRecordActivity-detectionAudioByUrl-" +
                                    "正式任务录音送检失败，mCollectId=${mCollectId}，" +
                                    "mCurrentPageIndex=$mCurrentPageIndex，" +
                                    "errorMessage=${result.errorMessage},isLast=$isLast,request=$req"
                        )

                        // Closes the loading dialog that saveAndNext opened only for the last
                        // page, then shows the final dialog even though detection failed.
                        if (isLast) {
                            dialogLoading.dismiss()
                            lastOneDialog()
                        }
                        Logger.error(message = result.errorMessage)
                    }
                    is ApiResult.Success -> {
                        try {
                            val reportData = JSONObject()
                            reportData.put("recording_type", "正式任务录音")
                            reportData.put("task_id", mTask.id)
                            reportData.put("formal_task_progress", mCurrentPageIndex)
                            reportData.put("is_success", true)
                            reportData.put("fail_reason", "")
                            SensorsTracker.trackBuyProduct("formalTaskRecordingDetect", reportData)
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                        val data = result.data
                        detail.asrText = data.asrOut?.text
                        // Boolean results are stored as 1/0 flags, and a missing block counts as
                        // 0. For example, a null detectVO gives absoluteMute 0.
                        detail.absoluteMute = if (data.detectVO?.abs_silence == true) 1 else 0
                        detail.amplitude = data.detectVO?.jiefu
                        detail.noise = data.detectVO?.noise
                        detail.snr = data.detectVO?.snr
                        detail.volume = data.detectVO?.volume
                        detail.vprScore = data.score
                        detail.age = data.voiceClassificationVO?.age
                        detail.gender = data.voiceClassificationVO?.gender
                        detail.duration = data.wavOut?.duration
                        detail.vad = data.wavOut?.vadListStr
                        detail.intervalMuteError = if (data.wavOut?.interval_mute_error == true) 1 else 0
                        detail.emptyAudio = if (data.wavOut?.empty_wav == true) 1 else 0
                        detail.passVprScore = data.isPassVprScore
                        detail.passSnr = data.isPassSnr
                        detail.passVolume = data.isPassVolume
                        detail.passAge = data.isPassAge
                        detail.passNoise = data.isPassNoise
                        detail.passGender = data.isPassGender
                        detail.passAmplitude = data.isPassAmplitude
                        detail.passVad = data.isPassVad
                        detail.intervalMuteErrorResult = data.isIntervalMuteError
                        detail.passAsrText = data.isPassAsrText
                        detail.emptyAudioResult = data.isEmptyAudio
                        detail.passAbsoluteMute = data.isPassAbsoluteMute
                        // isAgainCheck 1 marks a clip that failed the check. checkIntercept
                        // reports it as not passed, voiceRecord re-records it without asking, and
                        // updateDetailStatus resets it.
                        detail.isAgainCheck = if (data.isAgainCheck == true) 1 else 0
                        detail.rejectLabelList = data.rejectLabelList
                        detail.rejectLabel = data.rejectLabel
                        detail.machineRejectLabel = data.machineRejectLabel
                        AppLogger.info(
                            tag = getCurrentTime() + "-AudioRecordActivity-detectionAudioByUrl-" +
                                    "正式任务录音送检成功，mCollectId=${mCollectId}，" +
                                    "mCurrentPageIndex=$mCurrentPageIndex,isLast=$isLast,detail=$detail"
                        )
                        // 送检结果写回数据库
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The view model call is started back on the main thread, where
                            // LiveData observers must be registered. The empty observer only
                            // subscribes to the returned result.
                            withContext(Dispatchers.Main) {
                                mViewModel.updateDetail(detail = detail).observe(this@AudioRecordActivity2) { }
                            }
                        }
                        if (isLast) {
                            dialogLoading.dismiss()
                            lastOneDialog()
                        } else {
                            // A failed check on a middle page asks the server whether the session
                            // must now be blocked.
                            val againCheck = detail.isAgainCheck
                            if (againCheck == 1) {
                                checkIntercept()
                            }
                        }
                    }
                }
            }
    }

    /**
     * 测试任务录音送检
     */
    fun detectionAudioByUrlForTest(requestAudioData: UploadAudioRequest.AudioData) {
        // Test-mode detection for one clip that has already been uploaded. When registerSucess is
        // 1, the results are stored in the AudioData and added to mAudioDataList, then the screen
        // advances or, on the last page, uploads the whole batch. Any failure, from the network or
        // from the check itself, opens the dialog that restarts the test from the first page.
        try {
            val req = DetectionAudioReq(
                collectId = mCollectId,
                createVoiceprint = if (mCurrentPageIndex == 0) 1 else 0,
                taskId = mTask.id.orEmpty(),
                url = requestAudioData.audioUrl
            )
            mViewModel
                .detectionAudioByUrl(request = req)
                .observe(this) { result ->
                    when (result) {
                        is ApiResult.Error -> {
                            AppLogger.error(
                                tag = getCurrentTime() + "-AudioRecordActivity-detectionAudioByUrlForTest-" +
                                        "测试任务送检发生错误，errorMessage=${result.errorMessage}，request=$req"
                            )
                            Logger.error(message = result.errorMessage)
                            dialogLoading.dismiss()
                            try {
                                val reportData = JSONObject()
                                reportData.put("recording_type", "测试任务录音")
                                reportData.put("task_name", mTask.taskName)
                                reportData.put("test_single_sentence time", requestAudioData.duration)
                                reportData.put("test_task_progress", mCurrentPageIndex)
                                reportData.put("is_success", false)
                                reportData.put("fail_reason", result.errorMessage)
                                SensorsTracker.trackBuyProduct("testTaskRecording", reportData)
                            } catch (exception: JSONException) {
                                exception.printStackTrace()
                            }
                            registerFailedAndRetry(result.errorMessage.orEmpty())
                        }
                        is ApiResult.Success -> {
                            val data = result.data
                            if (data.registerSucess == 1) {
                                try {
                                    val reportData = JSONObject()
                                    reportData.put("recording_type", "测试任务录音")
                                    reportData.put("task_name", mTask.taskName)
                                    reportData.put("test_single_sentence time", requestAudioData.duration)
                                    reportData.put("test_task_progress", mCurrentPageIndex)
                                    reportData.put("is_success", true)
                                    reportData.put("fail_reason", "")
                                    SensorsTracker.trackBuyProduct("testTaskRecording", reportData)
                                } catch (exception: JSONException) {
                                    exception.printStackTrace()
                                }
                                AppLogger.info(
                                    tag = getCurrentTime() + "-AudioRecordActivity-detectionAudioByUrlForTest-" +
                                            "测试任务送检通过,mCurrentPageIndex=$mCurrentPageIndex"
                                )
                                requestAudioData.age = data.voiceClassificationVO?.age
                                requestAudioData.gender = data.voiceClassificationVO?.gender
                                requestAudioData.absoluteMute = if (data.detectVO?.abs_silence == true) 1 else 0
                                requestAudioData.amplitude = data.detectVO?.jiefu
                                requestAudioData.noise = data.detectVO?.noise
                                requestAudioData.snr = data.detectVO?.snr
                                requestAudioData.volume = data.detectVO?.volume
                                requestAudioData.vprScore = data.score
                                requestAudioData.duration = data.wavOut?.duration
                                requestAudioData.vad = data.wavOut?.vadListStr
                                requestAudioData.intervalMuteError =
                                    if (data.wavOut?.interval_mute_error == true) 1 else 0
                                requestAudioData.asrText = data.asrOut?.text
                                requestAudioData.emptyAudio = if (data.wavOut?.empty_wav == true) 1 else 0
                                mAudioDataList.add(requestAudioData)
                                // On the last page the loading dialog stays open;
                                // uploadTestCollection dismisses it when the batch upload
                                // finishes.
                                if (mCurrentPageIndex == taskDetailList.size - 1) {
                                    AppLogger.info(
                                        tag = getCurrentTime() + "-AudioRecordActivity-detectionAudioByUrlForTest-" +
                                                "全列表最后一条了,mCurrentPageIndex=$mCurrentPageIndex。"
                                    )
                                    Logger.debug(message = "saveAndNext=" + (mCurrentPageIndex == taskDetailList.size - 1))
                                    uploadTestCollection()
                                } else {
                                    dialogLoading.dismiss()
                                    // limitPosition is recomputed before the scroll, because the
                                    // scroll listener sends the list back when the target is
                                    // beyond it.
                                    limitPositionCalculate()
                                    mBinding.timeAudioCollect.text = getString(R.string.time_0s)
                                    mBinding.discreteScrollView.smoothScrollToPosition(mCurrentPageIndex + 1)
                                }
                            } else {
                                AppLogger.error(
                                    tag = getCurrentTime() + "-AudioRecordActivity-detectionAudioByUrlForTest-" +
                                            "测试任务送检不通过,mCurrentPageIndex=$mCurrentPageIndex" +
                                            "，detectionAudioVO.failMessage=${data.failMessage}"
                                )
                                Logger.error(message = data.failMessage)
                                dialogLoading.dismiss()
                                // A null failMessage becomes an empty string, so the restart
                                // dialog may show no text.
                                registerFailedAndRetry(data.failMessage ?: "")
                            }
                        }
                    }
                }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Final dialog of a formal session. Its text depends on mComeFrom (3 or 4 pick their own
     * texts, every other value the default), and its button closes the activity.
     */
    fun lastOneDialog() {
        Logger.info(message = "最后一条的弹窗提示")
        val dialogTitle = when (mComeFrom) {
            3 -> getString(R.string.audio_record_over_unpass)
            4 -> getString(R.string.audio_record_over_un_quality)
            else -> getString(R.string.audio_record_over)
        }
        statusDialog(dialogTitle) {
            finish()
        }
        AppLogger.info(
            tag = getCurrentTime() + "-AudioRecordActivity-lastOneDialog-" +
                    "全列表最后一条了index=$mCurrentPageIndex，弹窗退出。"
        )
        Logger.debug(message = "saveAndNext=" + (mCurrentPageIndex == taskDetailList.size - 1))
    }

    /**
     * 处理领读的操作
     */
    private fun leadReadClick(text: String, readRequire: String) {
        // The caller has already run buttonControl, so every early return must call buttonResume
        // or the screen stays locked.
        if (text.isEmpty()) {
            buttonResume()
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.makeTextRes(
                this@AudioRecordActivity2,
                R.string.please_conn_net,
                Toast.LENGTH_SHORT
            ).show()
            buttonResume()
            return
        }
        // Cleared before a new reading; mUtilAudioPlay keeps this flag across plays.
        mUtilAudioPlay.isHandStop = false
        Logger.info(message = "set_PlayEnable - 6")
        audioRecordAdapter.setLeadReadGif(true, mCurrentPageIndex)
        Logger.debug(message = "leadRead 开始领读-- readRequire=$readRequire")

        isLeadingPlay = true

        val language = mTask.ttsLanguageName ?: "zh"
        val voiceName = mTask.ttsVoiceName ?: "Jiaojiao"
        // readRequire is the page's requirement list as JSON, matched by substring. Fast is tested
        // first, so text with both a fast and a slow word picks fast. Example: a list holding "慢读"
        // gives leadReadSpeedSlow, or 4 when the task has none; no match gives the normal speed,
        // default 5.
        val speed = when {
            readRequire.contains("快") || readRequire.contains("fast") || readRequire.contains("Fast") -> {
                mTask.leadReadSpeedFast ?: 6
            }
            readRequire.contains("慢") || readRequire.contains("slow") || readRequire.contains("Slow") -> {
                mTask.leadReadSpeedSlow ?: 4
            }
            else -> {
                mTask.leadReadSpeedNormal ?: 5
            }
        }
        // Only the parameters are handed over here. The UI is restored through leadOverUI when
        // reading ends, or through the stop click.
        mUtilLeadRead.setParams(language, voiceName, speed, text)
    }

    private fun getIntentData() {
        // Missing parcel extras fall back to empty objects instead of null, so later code can read
        // mTask and collectDetailBean without null checks.
        mTask = intent.getParcelableExtra<TaskDetailResp>("task_id") ?: TaskDetailResp()
        Logger.info(message = "mTask = $mTask")
        mCurrentPageIndex = intent.getIntExtra("INTENT_POSITION", 0)
        mComeFrom = intent.getIntExtra("COME_FROM", 0)
        Logger.error(message = "mComeFrom==$mComeFrom")
        mSelectedTab = intent.getIntExtra("SELECTED_TAB", 0)
        collectDetailBean = intent.getParcelableExtra<CollectDetailBean>("Collect_Detail_Bean") ?: CollectDetailBean()
        mCollectId = collectDetailBean.id ?: ""
        // Test mode needs both machine inspection turned on for the task and a collection status
        // of -1; any other combination is a formal session.
        misTestAudioText = mTask.openMachineInspection == 1 && collectDetailBean.status == -1
        val readRequireList = intent.getParcelableArrayListExtra<AudioTextBean>("test_audio_text_list")
        Logger.info(message = "readRequireList == $readRequireList")
        // Test pages are built only from the intent list and carry only id, text and requirements,
        // with no path or url. In formal mode this list is ignored and initData fills
        // taskDetailList from the database.
        if (misTestAudioText && readRequireList != null) {
            taskDetailList.clear()
            readRequireList
                .forEach {
                    Logger.info("readRequireList == ${it.readRequireList}")
                    taskDetailList.add(
                        Detail(
                            id = it.id.orEmpty(),
                            audioText = it.audioText,
                            readRequireList = it.readRequireList ?: arrayListOf(),
                        )
                    )
                }
        }
        AppLogger.info(tag = getCurrentTime() + "-AudioRecordActivity-getIntentData-mComeFrom=" + mComeFrom + ",mSelectedTab=" + mSelectedTab)
        AppLogger.info(tag = getCurrentTime() + "-AudioRecordActivity-getIntentData-mTask=" + mTask)
        AppLogger.info(tag = getCurrentTime() + "-AudioRecordActivity-getIntentData-collectDetailBean=" + collectDetailBean)
    }

    /**
     * 数据初始化
     */
    fun initData() {
        // Derives recording settings from the task. soundChannel 1 means mono and any other value,
        // null included, stereo. soundDepth 32 selects float PCM and anything else 16-bit. A null
        // sample rate becomes 0.
        delayForStartAndEnd = mTask.silentTime ?: 0

        taskSampleRate = mTask.sampleRate ?: 0
        taskInChannelConfig = if (mTask.soundChannel == 1) {
            AudioFormat.CHANNEL_IN_MONO
        } else {
            AudioFormat.CHANNEL_IN_STEREO
        }
        taskOutChannelConfig = if (mTask.soundChannel == 1) {
            AudioFormat.CHANNEL_OUT_MONO
        } else {
            AudioFormat.CHANNEL_OUT_STEREO
        }
        taskAudioFormat = if (mTask.soundDepth == 32) {
            AudioFormat.ENCODING_PCM_FLOAT
        } else {
            AudioFormat.ENCODING_PCM_16BIT
        }

        Logger.info("播放本地音频 采样率 " +
                "$taskSampleRate 声道配置 $taskOutChannelConfig 位深 $taskAudioFormat")

        Logger.info("mTask.leadRead =  ${mTask.leadRead}")

        // Lead reading is offered only in formal mode and only when the task's leadRead is exactly
        // 1.
        val leadReadVisible = if (misTestAudioText.not()) {
            (mTask.leadRead != null && mTask.leadRead == 1)
        } else {
            false
        }

        audioRecordAdapter.setLeadReadVisible(leadReadVisible)
        AppLogger.info(
            tag = getCurrentTime() + "-AudioRecordActivity-initData-mCollectId=" + mCollectId
                    + "，delayForStartAndEnd=" + delayForStartAndEnd + ",采样率=" + taskSampleRate + "，录音声道=" + taskInChannelConfig +
                    "，播放声道=" + taskOutChannelConfig + ",位深=" + taskAudioFormat
        )
        // The recorder must be configured here, before any startRecord call from voiceRecord or
        // testAudioRecordLogic.
        mUtilRecord.initRecordConfig(taskSampleRate, taskInChannelConfig, taskAudioFormat) //mic初始化
        if (misTestAudioText) {
            //测试任务隐藏前一页和后一页按钮
            mBinding.btnCollectPre.visibility = View.INVISIBLE.takeIf { misTestAudioText }
                ?: View.VISIBLE
            mBinding.btnCollectNext.visibility = View.INVISIBLE.takeIf { misTestAudioText }
                ?: View.VISIBLE

            val dialogLastOneInfo = getString(R.string.test_audio_text_prompt)
            statusDialog(text = dialogLastOneInfo)
            // Progress is 1-based: index 0 of 10 pages shows 1 of 10.
            mBinding.seekAudioCollectProgress.apply {
                max = taskDetailList.size
                progress = mCurrentPageIndex + 1
            }
            AppLogger.info(tag = getCurrentTime() + "-AudioRecordActivity-initData-mCollectId=" + mCollectId
                    + "，获取到测试数据=" + taskDetailList)
            audioRecordAdapter.setDataList(this, dataList = taskDetailList)
            limitPositionCalculate()
            mBinding.discreteScrollView.scrollToPosition(mCurrentPageIndex)
        } else {
            showMask()
            // The player listener resets the preview UI when playback ends. The "play over" toast
            // appears only when interrupt is false, meaning playback reached its natural end.
            // Volume callbacks feed the wave view through DecibelUtil.toLevel.
            mAudioTrackPlayer = AudioTrackPlayer(
                taskSampleRate,
                taskOutChannelConfig,
                taskAudioFormat,
                object : AudioTrackPlayer.OnPlayListener {
                    override fun onCompletion(interrupt: Boolean) {

                        Logger.info("试听播放完成$interrupt")

                        AppLogger.info(
                            tag = getCurrentTime() + "-AudioRecordActivity-AudioTrackPlayer.OnPlayListener," +
                                    "试听播放完成-mCollectId=${mCollectId}，mCurrentPageIndex=$mCurrentPageIndex"
                        )
                        mBinding.btnCollectPre.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            R.drawable.selector_audio_collect_replay,
                            0,
                            0
                        )
                        mBinding.audioWave.clearWave()

                        mBinding.timeAudioCollect.text = getString(R.string.time_0s)

                        if (interrupt.not()) {
                            ToastUtils.makeText(
                                this@AudioRecordActivity2,
                                getString(R.string.play_over),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        buttonResume()

                        isPlaying = false
                        stopInterval()
                    }

                    override fun onRecorderVolume(decibel: Int) {
                        val level = DecibelUtil.toLevel(decibel)
                        Logger.info("播放声音分贝：原值=${decibel}，转换后=${level}")
                        mBinding.audioWave.addWaveLevel(level)
                    }
                })

            // Runs on every emission of the collect's details and rebuilds the whole page list.
            // Entries from the rejected list (mComeFrom 3) are filtered by tab: tab 0 keeps status
            // 2, any other tab keeps status 0. Duplicates are then removed by id, keeping the
            // first, so ids [a, b, a] give pages [a, b].
            mViewModel.getDetailListByCollectId(collectId = mCollectId).observe(this) { detailList ->
                val filterList = if (mComeFrom == 3) { //从驳回页进入时按所选tab过滤
                    val filterList = mutableListOf<Detail>()
                    if (mSelectedTab == 0) {
                        detailList.forEach {
                            if (it.status == 2) {
                                filterList.add(it)
                            }
                        }
                    } else {
                        detailList.forEach {
                            if (it.status == 0) {
                                filterList.add(it)
                            }
                        }
                    }
                    filterList
                } else {
                    detailList
                }
                //刷新需要录制列表数据，按id去重
                val distinctBy = filterList.distinctBy { it.id }
                taskDetailList.clear()
                taskDetailList.addAll(distinctBy)

                mBinding.seekAudioCollectProgress.apply {
                    max = taskDetailList.size
                    progress = mCurrentPageIndex + 1
                }
                audioRecordAdapter.setDataList(this, dataList = taskDetailList)
                // limitPosition must be known before the scroll below, because the item-change
                // listener checks the target against it.
                limitPositionCalculate()
                mBinding.discreteScrollView.scrollToPosition(mCurrentPageIndex)

                AppLogger.info(
                    tag = getCurrentTime() + "-AudioRecordActivity-initData-" +
                            "getDetailListByCollectId,获取到正式任务数据-mCollectId=${mCollectId}，" +
                            "mCurrentPageIndex=$mCurrentPageIndex，limitPosition=$limitPosition，" +
                            "taskDetailList.size=${taskDetailList.size}"
                )

                //这里要调用刷新一下当前标签的内容
                refreshButtonState()
                // Loads the current page's recording state and button labels for the restored
                // index.
                refreshData()
            }
        }
    }

    private fun initView() {
        mBinding.run {
            // Leaving through the title bar always goes through the confirmation in
            // showQuitDialog.
            titleBar.setOnLeftClickListener {
                showQuitDialog()
            }
            titleBar.setRightVisibility(true)
            titleBar.setRightImage(R.drawable.icon_video_collect_tips)

            titleBar.setTitleText((if (collectDetailBean.taskName != null) {
                collectDetailBean.taskName
            } else {
                getString(R.string.string_audio_task)
            }))
            titleBar.setOnRightClickListener {
                try {
                    val reportData = JSONObject()
                    reportData.put("task_type", 0)
                    reportData.put("source_page", "录制页任务详情按钮点击")
                    SensorsTracker.trackBuyProduct("taskDetails", reportData)
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                TaskDetailActivity.start(
                    this@AudioRecordActivity2,
                    mTask.id,
                    mTask.projectType ?: 0,
                    0,
                    false
                )
            }

            // A change duration of 0 makes notifyItemChanged refresh a page without a cross-fade.
            discreteScrollView.itemAnimator?.changeDuration = 0
            discreteScrollView.adapter = audioRecordAdapter
            discreteScrollView.setItemTransitionTimeMillis(100)
            discreteScrollView.setItemTransformer(
                ScaleTransformer.Builder()
                    .setMinScale(0.9f)
                    .build()
            )

            // Gatekeeper for every page change, whether swiped or scrolled in code. A target past
            // limitPosition bounces back to it with a toast. Example: limitPosition 3, swipe to 5,
            // snaps to 3. Within the limit, the move is accepted only when canNext is set and, in
            // test mode, the move is not backwards. Otherwise the list returns to
            // mCurrentPageIndex.
            discreteScrollView.addOnItemChangedListener { viewHolder, adapterPosition ->
                Logger.error("adapterPosition==$adapterPosition" + ", limitPosition = " + limitPosition)
                AppLogger.info(
                    tag = getCurrentTime() + "-AudioRecordActivity-discreteScrollView-" +
                            "mCurrentPageIndex=$mCurrentPageIndex" +
                            ",adapterPosition=$adapterPosition" + ",canNext=$canNext," +
                            "misTestAudioText=$misTestAudioText"
                )
                // selectItem gets both the old index and the new position before any gating
                // decides whether the move stands.
                audioRecordAdapter.selectItem(mCurrentPageIndex, adapterPosition)
                // This local value, read from preferences, hides the field of the same name inside
                // the listener, so the stored flag decides even after a restart.
                val isInterrupt = PreferenceHelper.getInstance()
                    .getBoolean("SP_RECORD_INTERRUPT_$mCollectId", false)
                if (adapterPosition > limitPosition) { //如果此时滑动的界面index>limitPosition，则自动回滑至limitPosition界面
                    discreteScrollView.smoothScrollToPosition(limitPosition)
                    val tipInfo = getString(R.string.string_audio_next_disable)
                    ToastUtils.makeText(this@AudioRecordActivity2, tipInfo, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    if (canNext && (misTestAudioText.not() || mCurrentPageIndex <= adapterPosition)) { //当前的界面index<=limitPosition，且录音播放和领读之类的没有进行时，才可以自动下滑界面
                        when {
                            // Example with 6 pages (lastIndex 5), limitPosition 3 and the flag
                            // stored: a move to 3 is refused with the block message, while a move
                            // to 2 or, when the limit is 5, to 5 is accepted.
                            isInterrupt && adapterPosition == limitPosition && adapterPosition != taskDetailList.lastIndex -> {
                                ToastUtils.makeText(
                                    this@AudioRecordActivity2,
                                    detectInterruptionErrorMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                discreteScrollView.smoothScrollToPosition(mCurrentPageIndex)
                            }
                            else -> {
                                // Only this branch commits a new index; every other branch leaves
                                // mCurrentPageIndex unchanged.
                                mCurrentPageIndex = adapterPosition
                                refreshData()
                                try {
                                    val reportData = JSONObject()
                                    reportData.put("list_type", "滑倒下一条")
                                    reportData.put("misTestAudioText", misTestAudioText)
                                    reportData.put("test_sentence_number", mCurrentPageIndex)
                                    SensorsTracker.trackBuyProduct("formalTaskList", reportData)
                                } catch (exception: JSONException) {
                                    exception.printStackTrace()
                                }
                            }
                        }
                    } else {
                        discreteScrollView.smoothScrollToPosition(mCurrentPageIndex)
                        try {
                            val reportData = JSONObject()
                            reportData.put("list_type", "不可滑动")
                            reportData.put("misTestAudioText", misTestAudioText)
                            reportData.put("test_sentence_number", mCurrentPageIndex)
                            SensorsTracker.trackBuyProduct("testTaskList", reportData)
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                    }
                }
            }
            //按钮
            // 限制按钮点击
            ToastUtils.throttleClick(mBinding.btnCollectTake) {
                if (misTestAudioText) {
                    AppLogger.info(
                        tag = getCurrentTime() + "-AudioRecordActivity-initView-点击录制-测试任务，mCurrentPageIndex=" +
                                mCurrentPageIndex
                    )
                    testAudioRecordLogic()
                } else {
                    AppLogger.info(tag = getCurrentTime() + "-AudioRecordActivity-initView-点击录制-正式任务，mCurrentPageIndex=" + mCurrentPageIndex)
                    // recording is passed as stopRecording, so the same button starts a take when
                    // idle and ends it while recording.
                    voiceRecord(stopRecording = recording)
                }
            }

            //下一条
            btnCollectNext.setOnClickListener { view ->
                try {
                    val reportData = JSONObject()
                    reportData.put("click_source", "下一条")
                    reportData.put("task_id", mTask.id)
                    reportData.put("formal_task_progress", mCurrentPageIndex)
                    SensorsTracker.trackBuyProduct("formalTaskRecording", reportData)
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                // The scroll only requests the next page; the item-change listener decides whether
                // it is allowed.
                mBinding.discreteScrollView.smoothScrollToPosition(mCurrentPageIndex + 1)
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            //试听
            btnCollectPre.setOnClickListener { view ->
                try {
                    val reportData = JSONObject()
                    reportData.put("click_source", "试听")
                    reportData.put("task_id", mTask.id)
                    reportData.put("formal_task_progress", mCurrentPageIndex)
                    SensorsTracker.trackBuyProduct("formalTaskRecording", reportData)
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                // Toggles the preview. If nothing is playing, work starts on a new thread. A
                // remote url is first downloaded into wavFileCashPath with a loading dialog, and
                // playback starts in the success callback. Otherwise the player is interrupted and
                // the UI is reset here directly.
                if (!isPlaying && !mAudioTrackPlayer.isPlaying()) {
                    mBinding.audioWave.clearWave()
                    Thread {
                        try {
                            //试听
                            AppLogger.info(
                                tag = getCurrentTime() + "-AudioRecordActivity-" +
                                        "initView-开启试听，mCurrentPageIndex=" + mCurrentPageIndex
                            )
                            if (mAudioPath.startsWith("http")) { //远程音频先下载到本地缓存再播放
                                runOnUiThread {
                                    dialogLoading.setTitle(getString(R.string.loading))
                                    dialogLoading.show()
                                }
                                // Of the three callbacks, the first plays the downloaded file, the
                                // second resets the preview UI with an error toast, and the third
                                // is empty.
                                FileDownloader.download(
                                    mAudioPath,
                                    wavFileCashPath,
                                    {
                                        runOnUiThread { dialogLoading.dismiss() }
                                        mAudioTrackPlayer.play(audioPath = wavFileCashPath)
                                    },
                                    {
                                        runOnUiThread {
                                            dialogLoading.dismiss()
                                            isPlaying = false
                                            stopInterval()
                                            mBinding.btnCollectPre.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                0,
                                                R.drawable.selector_audio_collect_replay,
                                                0,
                                                0
                                            )
                                            ToastUtils.makeText(
                                                this@AudioRecordActivity2,
                                                getString(R.string.play_error),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    },
                                    { }
                                )
                            } else {
                                mAudioTrackPlayer.play(audioPath = mAudioPath)
                            }
                            // The timer, isPlaying and the stop icon are set right after play or
                            // after the download starts, so for a remote file they take effect
                            // before playback begins.
                            startInterval(isPlaying = true, countDownTime = 0L)
                            isPlaying = true
                            runOnUiThread {
                                mBinding.btnCollectPre.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    R.drawable.audio_stop,
                                    0,
                                    0
                                )
                                // Only the preview button stays enabled, so a second tap can stop
                                // playback.
                                buttonControl(mBinding.btnCollectPre)
                            }
                        } catch (exception: Exception) {
                            Logger.error(message = "播放失败")
                            AppLogger.error(
                                tag = getCurrentTime() + "-AudioRecordActivity-" +
                                        "initView-试听失败，Exception=" + exception.message +
                                        ",mCurrentPageIndex=" + mCurrentPageIndex
                            )
                            exception.printStackTrace()
                            // A failure rolls back isPlaying and unlocks the screen; the timer and
                            // icon were not changed yet if play threw.
                            isPlaying = false
                            runOnUiThread {
                                buttonResume()
                                ToastUtils.makeText(
                                    this@AudioRecordActivity2,
                                    getString(R.string.play_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }.start()
                } else {
                    AppLogger.info(
                        tag = getCurrentTime() + "-AudioRecordActivity-" +
                                "initView-停止试听，mCurrentPageIndex=" + mCurrentPageIndex
                    )
                    mBinding.btnCollectPre.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        R.drawable.selector_audio_collect_replay,
                        0,
                        0
                    )
                    mAudioTrackPlayer.interrupt()
                    buttonResume()
                    isPlaying = false
                    stopInterval()
                    mBinding.audioWave.clearWave()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            //点击领读
            audioRecordAdapter.setLeadReadClickListener {
                try {
                    val reportData = JSONObject()
                    reportData.put("click_source", "领读")
                    reportData.put("task_id", mTask.id)
                    reportData.put("formal_task_progress", mCurrentPageIndex)
                    SensorsTracker.trackBuyProduct("formalTaskRecording", reportData)
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                // The same click both starts and stops lead reading, depending on isLeadingPlay.
                if (isLeadingPlay) {
                    AppLogger.info(
                        tag = getCurrentTime() + "-AudioRecordActivity-initView-" +
                                "点击停止领读，mCurrentPageIndex=" + mCurrentPageIndex
                    )
                    Logger.debug(message = "未领读完再次点击，停止领读")
                    buttonResume()
                    mUtilAudioPlay.stopPlayLeadRead()
                } else {
                    AppLogger.info(
                        tag = getCurrentTime() + "-AudioRecordActivity-initView-" +
                                "点击开启领读，mCurrentPageIndex=" + mCurrentPageIndex
                    )
                    // Passing the progress bar keeps only lead reading enabled; see buttonControl.
                    buttonControl(mBinding.seekAudioCollectProgress)
                    // The requirement list is serialised to JSON so leadReadClick can pick the
                    // speed by substring.
                    leadReadClick(
                        taskDetailList[mCurrentPageIndex].audioText ?: "",
                        GsonUtils.toJson(taskDetailList[mCurrentPageIndex].readRequireList)
                    )
                }
            }
            if (misTestAudioText) {
                mBinding.btnCollectNext.visibility = View.INVISIBLE
                mBinding.btnCollectPre.visibility = View.INVISIBLE
            } else {
                mBinding.btnCollectNext.visibility = View.VISIBLE
                mBinding.btnCollectPre.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 领读结束后恢复界面
     */
    fun leadOverUI() {
        // Ends lead reading: the animation for the current page stops, isLeadingPlay clears so the
        // next click starts again, and the screen unlocks.
        audioRecordAdapter.setLeadReadGif(false, mCurrentPageIndex)
        Logger.debug(message = "loadOverUI()")
        //恢复领读状态
        isLeadingPlay = false
        buttonResume()
    }

    /**
     * 检查录制与播放按钮状态，根据录制状态决定按钮样式
     */
    fun refreshButtonState() {
        Logger.info(message = "refreshButtonState")
        // Posted to the UI thread, so it can be called from background callbacks too.
        runOnUiThread {
            mBinding.run {
                timeAudioCollect.text = getString(R.string.time_0s)

                if (misTestAudioText) {
                    btnCollectNext.visibility = View.INVISIBLE
                    btnCollectPre.visibility = View.INVISIBLE
                } else {
                    btnCollectNext.visibility = View.VISIBLE
                    btnCollectPre.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     *录制重录刷新数据
     */
    private fun refreshData() {
        // Shows the current page. The label reads "3/10" for index 2 of 10. When canNext is false,
        // only the progress is updated. Otherwise there are three cases: no path and no url (fresh
        // page, preview disabled), url only (uploaded earlier, previewed from the server), or a
        // local path (recorded here, also pushed into the recorder so getMFilePath returns it).
        mBinding.run {
            tvAudioCollectOperatorTipProgress.text =
                "${mCurrentPageIndex + 1}/${taskDetailList.size}"
            seekAudioCollectProgress.progress = mCurrentPageIndex + 1
            if (canNext) {
                timeAudioCollect.text = getString(R.string.time_0s)
                val detail4Record: Detail = taskDetailList[mCurrentPageIndex]

                isShowWave = false
                audioWave.clearWave()
                // A local path takes priority over the url when both are set.
                if (detail4Record.path.isNullOrEmpty()) {
                    if (detail4Record.url.isNullOrEmpty()) {
                        isRecord = false
                        isSavedRecord = false
                        btnCollectPre.isEnabled = false
                        btnCollectTake.text = getString(R.string.longaudio_start)
                    } else {
                        isRecord = false
                        isSavedRecord = false
                        mAudioPath = detail4Record.url.orEmpty()
                        btnCollectPre.isEnabled = true
                        btnCollectTake.text = getString(R.string.string_audio_re_record)
                    }
                } else {
                    isRecord = true
                    btnCollectPre.isEnabled = true
                    isSavedRecord = true
                    mAudioPath = detail4Record.path.orEmpty()
                    mUtilRecord.setMFilePath(detail4Record.path.orEmpty())
                    btnCollectTake.text = getString(R.string.string_audio_re_record)
                }
                Logger.info(
                    "detail.machineRejectLabel==${detail4Record.machineRejectLabel}, detail.rejectLabel==${detail4Record.rejectLabel}"
                )
                // These are substring tests, so labels such as "3,11" or "110" both match. The tip
                // then shows the task's appVadSaveTime.
                val hitMachineReject =
                    detail4Record.machineRejectLabel?.contains("11") == true
                val hitRejectLabel =
                    detail4Record.rejectLabel?.contains("11") == true
                if (hitMachineReject || hitRejectLabel) {
                    rlSilentErrorTip.visibility = View.VISIBLE
                    tvSilentErrorTip1.text = getString(
                        R.string.string_silent_time_not_enough_1,
                        mTask.appVadSaveTime.toString()
                    )
                    tvSilentErrorTip2.text = getString(
                        R.string.string_silent_time_not_enough_2,
                        mTask.appVadSaveTime.toString()
                    )
                } else {
                    rlSilentErrorTip.visibility = View.INVISIBLE
                }
            }
        }
        AppLogger.info(
            tag = getCurrentTime() + "-AudioRecordActivity-refreshData-" +
                    "canNext=$canNext,mCurrentPageIndex=" + mCurrentPageIndex + ",limitPosition=$limitPosition" +
                    ",taskDetailList.size=${taskDetailList.size}，isRecord=" + isRecord + ",isSavedRecord=" + isSavedRecord
        )

        // Next is enabled only below limitPosition. Example: limitPosition 3 enables it up to
        // index 2 and disables it at 3.
        mBinding.btnCollectNext.isEnabled = mCurrentPageIndex < limitPosition

    }

    /**
     * 测试任务声音注册失败，提示重新注册并从第一条重新录制
     */
    private fun registerFailedAndRetry(errorMessage: String) {
        // Restarts a failed test session. The dialog can't be dismissed, and its only button
        // clears the collected clips, blanks the path and url of every page, and jumps back to the
        // first page with a fresh limit.
        AppLogger.error(
            tag = getCurrentTime() + "-AudioRecordActivity-registerFailedAndRetry-" +
                    "测试任务声音注册失败弹窗提醒重新注册，errorMessage=" + errorMessage +
                    ",mCurrentPageIndex=" + mCurrentPageIndex
        )
        XPopup.Builder(this)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                getString(R.string.dialog_default_title),
                errorMessage,
                null,
                getString(R.string.string_register_again),
                {
                    mBinding.timeAudioCollect.text = getString(R.string.time_0s)
                    mAudioDataList.clear()
                    taskDetailList.forEach {
                        it.path = ""
                        it.url = ""
                    }
                    mCurrentPageIndex = 0
                    mBinding.seekAudioCollectProgress.apply {
                        max = taskDetailList.size
                        progress = mCurrentPageIndex + 1
                    }
                    limitPositionCalculate()
                    mBinding.discreteScrollView.scrollToPosition(mCurrentPageIndex)
                },
                null,
                true,
                R.layout.dialog_default
            )
            .show()
    }

    /**
     *保存并下一条
     */
    fun saveAndNext() {
        // Called once a take is finished. It resets the record button and marks the page saved.
        // Test mode stops here, since its clips go through testAudioStopLogic. In formal mode with
        // a new take, it clears the old detection results, saves the Detail, uploads the file and,
        // on success, sends it for detection.
        AppLogger.info(
            tag = getCurrentTime() + "-AudioRecordActivity-saveAndNext-" +
                    "保存并下一条，mCollectId=${mCollectId}，mCurrentPageIndex=${mCurrentPageIndex}，" +
                    "misTestAudioText=${misTestAudioText}"
        )
        mBinding.btnCollectTake.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.icon_audio_collect_record,
            0,
            0
        )
        mBinding.btnCollectTake.text = getString(R.string.longaudio_start)
        recording = false
        isSavedRecord = true
        if (misTestAudioText) {
            return
        }
        val detail = taskDetailList[mCurrentPageIndex]
        // The path is read before the background upload starts and passed along with the detail
        // id.
        val path = mUtilRecord.getMFilePath()
        // Receives the object key from uploadAudioToOss, which is then copied into detail.url.
        val audioData = UploadAudioRequest.AudioData()
        //录音是否最后一条
        val saveAndNext = mCurrentPageIndex == taskDetailList.size - 1

        if (isRecord) {
            detail.path = mUtilRecord.getMFilePath() //本地存储录音文件
            // The url and every result field are blanked because they belong to the previous file.
            // Detection fills them again once the upload succeeds.
            detail.url = ""
            detail.asrText = ""
            detail.absoluteMute = 0
            detail.amplitude = false
            detail.noise = 0F
            detail.snr = 0F
            detail.volume = 0F
            detail.vprScore = ""
            detail.age = ""
            detail.gender = ""
            detail.duration = ""
            detail.vad = ""
            detail.intervalMuteError = 0
            detail.emptyAudio = 0
            detail.passVprScore = 0
            detail.passSnr = 0
            detail.passVolume = 0
            detail.passAge = 0
            detail.passNoise = 0
            detail.passGender = 0
            detail.passAmplitude = 0
            detail.passVad = 0
            detail.intervalMuteErrorResult = 0
            detail.passAsrText = 0
            detail.emptyAudioResult = 0
            detail.passAbsoluteMute = 0
            detail.rejectLabelList = listOf()
            detail.machineRejectLabel = ""
            detail.rejectLabel = ""

            //再更新数据库
            mViewModel.updateDetail(detail = detail).observe(this) {
                Logger.debug(message = "更新detail数据：result$it")
            }
            AppLogger.info(
                tag = getCurrentTime() + "-AudioRecordActivity-saveAndNext-" +
                        "保存并下一条，mCollectId=${mCollectId}，mCurrentPageIndex=${mCurrentPageIndex}，" +
                        "操作数据库结果=${Unit}，detail=${detail}"
            )
            // The loading dialog is opened only for the last page; detectionAudioByUrl or the
            // failure branch below closes it.
            if (saveAndNext) {
                dialogLoading.setTitle(getString(R.string.string_last_loading_tip))
                dialogLoading.show()
            }
            lifecycleScope.launch(Dispatchers.IO) {
                uploadAudioToOss(
                    path,
                    detail.id,
                    audioData
                ) { isSuccess ->
                    runOnUiThread {
                        // On a middle page a failed upload only leaves the new file local, with
                        // url blank; no dialog is shown.
                        if (isSuccess) {
                            detail.url = audioData.audioUrl
                            detectionAudioByUrl(saveAndNext, detail)
                        } else if (saveAndNext) {
                            dialogLoading.dismiss()
                            lastOneDialog()
                        }
                    }
                }
            }
        }
        refreshButtonState()
        // A pending block, or being on the last page, keeps the list where it is; otherwise it
        // advances through the item-change listener.
        if (!saveAndNext && !isInterrupt) {
            limitPositionCalculate()
            mBinding.discreteScrollView.smoothScrollToPosition(mCurrentPageIndex + 1)
        }

    }

    /**
     * For the rejected list's second tab, every page is reachable. Otherwise the limit counts the
     * pages with a local path from the start and stops at the first one without, so the first
     * unrecorded page is the furthest reachable. Example: paths [x, x, "", x] give 2. If all 4 are
     * recorded the count 4 drops to 3, the last index. An empty list gives -1.
     */
    private fun limitPositionCalculate() {
        limitPosition = if (mComeFrom == 3 && mSelectedTab == 1) { // 被驳回的，已驳回页面，需要显示全部
            taskDetailList.size - 1
        } else {
            var result = 0
            for (detail in taskDetailList) {
                if (detail.path.isNullOrEmpty().not()) {
                    result += 1
                } else {
                    break
                }
            }
            if (result == taskDetailList.size) {
                result -= 1
            }
            result
        }
        Logger.info(message = "limitPosition--" + limitPosition)
        AppLogger.info(
            tag = getCurrentTime() + "-AudioRecordActivity-limitPositionCalculate-" +
                    "mComeFrom=$mComeFrom,mSelectedTab=$mSelectedTab" +
                    ",limitPosition=" + limitPosition + ",taskDetailList.size=" + taskDetailList.size
        )
    }

    /**
     * 显示操作提示引导弹框
     */
    fun showMask() {
        // The guide is posted with a 300 ms delay and runs on the main thread after onCreate has
        // returned.
        mBinding.titleBar.postDelayed({ showMaskGuide() }, 300)
    }

    private fun showMaskGuide() {
        try {
            NewbieGuide.with(this)
                .setLabel("guide2")
                .addGuidePage(
                    GuidePage.newInstance()
                        .setLayoutRes(
                            R.layout.view_record_guide_01,
                            R.id.i_know_record_01,
                        ).setOnLayoutInflatedListener { view, controller ->
                            guideSkip(view, controller, R.id.skip_record_01)
                        }
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .setLayoutRes(
                            R.layout.view_record_guide_02,
                            R.id.i_know_record_02,
                        ).setOnLayoutInflatedListener { view, controller ->
                            guideSkip(view, controller, R.id.skip_record_02)
                        }
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .setLayoutRes(
                            R.layout.view_record_guide_03,
                            R.id.i_know_record_03,
                        ).setOnLayoutInflatedListener { view, controller ->
                            guideSkip(view, controller, R.id.skip_record_03)
                        }
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .setLayoutRes(
                            R.layout.view_record_guide_04,
                            R.id.i_know_record_04,
                        ).setOnLayoutInflatedListener { view, controller ->
                            guideSkip(view, controller, R.id.skip_record_04)
                        }
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .setLayoutRes(
                            R.layout.view_record_guide_05,
                            R.id.i_know_record_05,
                        ).setOnLayoutInflatedListener { view, controller ->
                            guideSkip(view, controller, R.id.skip_record_05)
                        }
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .setLayoutRes(
                            R.layout.view_record_guide_06,
                            R.id.i_know_record_06,
                        ).setOnLayoutInflatedListener { view, controller ->
                            guideSkip(view, controller, R.id.skip_record_06)
                        }
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .setLayoutRes(
                            R.layout.view_record_guide_07,
                            R.id.i_know_record_07,
                        ).setOnLayoutInflatedListener { view, controller ->
                            guideSkip(view, controller, R.id.skip_record_07)
                        }
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .setLayoutRes(
                            R.layout.view_record_guide_08,
                            R.id.i_know_record_08,
                        )
                )
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The skip view is found in the inflated page, and remove on the controller closes the whole
     * guide, not just the current page.
     */
    private fun guideSkip(view: View, controller: Controller, viewId: Int) {
        val tvSkip = view.findViewById<TextView>(viewId)  //获取跳过按钮后设置点击事件关闭遮罩
        tvSkip.setOnClickListener {
            controller.remove() //关闭引导层
        }
    }

    /**
     * The message depends on the source screen, and test mode overrides it. Only the confirm
     * button closes the activity.
     */
    private fun showQuitDialog() {
        if (mComeFrom == 4) {
            finish()
        }
        var tvContent = if (mComeFrom == 3) {
            getString(R.string.unpass_rerecord_quit)
        } else {
            getString(R.string.voice_acquire_quit)
        }
        if (misTestAudioText) {
            tvContent = getString(R.string.test_audio_exit_prompt)
        }

        XPopup.Builder(this)
            .hasShadowBg(true)
            .asConfirm(
                getString(R.string.dialog_default_title),
                tvContent,
                getString(R.string.cancel),
                getString(R.string.confirm),
                {
                    AppLogger.info(
                        tag = getCurrentTime() + "-AudioRecordActivity-showQuitDialog-返回页面退出弹窗=" + tvContent
                    )
                    finish()
                },
                {}, false, R.layout.dialog_default
            )
            .show()
    }

    /**
     * 开始计时：试听时仅显示时长，录音时同时检查是否达到录制时限
     */
    fun startInterval(isPlaying: Boolean, countDownTime: Long) {
        // Runs on the UI thread and disposes any previous interval first, so only one timer ticks.
        // Ticks start at 0 and come every second. A preview only shows elapsed time; a take also
        // checks the time limit.
        runOnUiThread {
            mBinding.timeAudioCollect.text = getString(R.string.time_0s)
            disposeInterval?.dispose()
            if (isPlaying) {
                AppLogger.info(
                    tag = getCurrentTime() + "-AudioRecordActivity-startInterval-" +
                            "试听仅显示倒计时，mCurrentPageIndex=" + mCurrentPageIndex
                )
                disposeInterval = Observable.interval(
                    0,
                    1,
                    TimeUnit.SECONDS
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        mBinding.timeAudioCollect.text = DateUtils.formatTime(
                            millis = it * 1000,
                            format = mSimpleDateFormat
                        )
                    }
                    .subscribe()
            } else {
                AppLogger.info(
                    tag = getCurrentTime() + "-AudioRecordActivity-startInterval-" +
                            "录音倒计时，mCurrentPageIndex=" + mCurrentPageIndex
                )
                mAreadyStopFlow = false
                disposeInterval = Observable.interval(
                    0,
                    1,
                    TimeUnit.SECONDS
                )
                    .compose(RxTransformer.ioToMain())
                    .doOnNext {
                        mBinding.timeAudioCollect.text = DateUtils.formatTime(
                            millis = it * 1000,
                            format = mSimpleDateFormat
                        )
                        // Fires once the elapsed seconds reach maxRecordTime divided by 1000 minus
                        // delayForStartAndEnd. For example, if maxRecordTime is 60000 and the delay is 3,
                        // this first matches at tick 57 and keeps matching on every later tick
                        // until the interval is disposed.
                        if (it >= (mUtilRecord.getMIdealRecorder().maxRecordTime / 1000) - delayForStartAndEnd) {
                            // Past the limit, the check does nothing once recording is false.
                            if (recording) {
                                Logger.info(message = "已达录制时限recording=$recording")
                                if (misTestAudioText) {
                                    AppLogger.error(
                                        tag = getCurrentTime() + "-AudioRecordActivity-startInterval-" +
                                                "测试任务达到最大录制时限，mCollectId=${mCollectId},mCurrentPageIndex=$mCurrentPageIndex"
                                    )
                                    // In test mode this calls the stop branch of
                                    // testAudioRecordLogic, which clears recording and disposes
                                    // this interval.
                                    testAudioRecordLogic()
                                } else {
                                    AppLogger.error(
                                        tag = getCurrentTime() + "-AudioRecordActivity-startInterval-" +
                                                "正式任务达到最大录制时限，mCollectId=${mCollectId},mCurrentPageIndex=$mCurrentPageIndex"
                                    )
                                    if (!mAreadyStopFlow) {
                                        mAreadyStopFlow = true
                                        ToastUtils.makeText(
                                            this@AudioRecordActivity2,
                                            getString(R.string.audio_record_timeout),
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                        // recording is true here, so voiceRecord takes the stop
                                        // path.
                                        voiceRecord(recording)
                                    }
                                }
                            }
                        }
                    }
                    .subscribe()
                mDisposables.add(disposeInterval!!)
            }
        }
    }

    /**
     * Stops the current timer if it is still running and always unlocks the screen, even when no
     * timer existed.
     */
    fun stopInterval() {
        AppLogger.info(
            tag = getCurrentTime() + "-AudioRecordActivity-stopInterval-" +
                    "停止倒计时，mCollectId=${mCollectId},mCurrentPageIndex=$mCurrentPageIndex"
        )
        if (disposeInterval != null && disposeInterval!!.isDisposed.not()) {
            disposeInterval?.dispose()
        }
        buttonResume()
    }

    fun startTTsPlay() {
        mUtilAudioPlay.startTTsPlay()
    }

    //倒计时,延迟几秒开始录音结束录音
    private fun dialogCountDownTimer(
        countDownTime: Int,
        infoText: String,
        noticeStartRecord: () -> Unit
    ) {
        // Countdown popup that can't be dismissed; noticeStartRecord is handed to
        // DialogCountDownPopup together with the countdown length and text.
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(DialogCountDownPopup(this, infoText, countDownTime, noticeStartRecord))
            .show()
    }

    /**
     * One-button notice that can't be dismissed by back or an outside tap; close runs on the
     * button, and when it is null the dialog only closes.
     */
    fun statusDialog(text: String, close: (() -> Unit)? = null) {
        XPopup.Builder(this).hasShadowBg(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                getString(R.string.dialog_default_title),
                text,
                null,
                getString(R.string.update_i_know),
                {
                    close?.invoke()
                }, null,
                true,
                R.layout.dialog_default
            )
            .show()
    }

    /**
     * Test-mode record toggle. Start stores the wall-clock time, starts the recorder with fixed
     * arguments 30 and 0 (where formal mode passes the task limit and the countdown), and locks
     * the screen. Stop ends the recorder and checks the length. A take shorter than 5000 ms, or
     * one past the upper bound, only gets a toast and is not uploaded.
     */
    private fun testAudioRecordLogic() {
        if (recording) {
            mUtilRecord.stop()
            buttonResume()
            stopInterval()
            recording = false
            isShowWave = false
            mBinding.btnCollectTake.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.drawable.icon_audio_collect_record,
                0, 0
            )
            mBinding.btnCollectTake.text = getString(R.string.longaudio_start)
            val path = mUtilRecord.getMFilePath()
            // This is a duration in milliseconds, not a file size. Example: stopping 4000 ms after
            // start fails the 5000 ms minimum.
            val audioSize = System.currentTimeMillis() - testAudioStartTime
            AppLogger.info(
                tag = getCurrentTime() + "-AudioRecordActivity-testAudioRecordLogic-" +
                        "测试任务录音点击结束，mCurrentPageIndex=$mCurrentPageIndex,audioSize=${audioSize}，path=${path}"
            )
            if (audioSize < 5000) {
                ToastUtils.makeTextRes(
                    this@AudioRecordActivity2,
                    R.string.audio_too_short,
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else if (audioSize > delayForStartAndEnd + 30000) {
                val tipInfo = ToastUtils.makeTextRes(
                    this@AudioRecordActivity2,
                    R.string.audio_record_timeout,
                    Toast.LENGTH_SHORT
                )
                tipInfo.show()
                return
            }
            // The upload is posted 20 ms later instead of run inside this click.
            mBinding.btnCollectTake.postDelayed({ testAudioStopLogic(path) }, 20)
        } else {
            AppLogger.info(
                tag = getCurrentTime() + "-AudioRecordActivity-testAudioRecordLogic-" +
                        "测试任务录音开始，mCurrentPageIndex=$mCurrentPageIndex"
            )
            testAudioStartTime = System.currentTimeMillis()
            mUtilRecord.startRecord(
                30,
                0
            )
            startInterval(isPlaying = false, 0)
            buttonControl(mBinding.btnCollectTake)
            recording = true
            isShowWave = true
            mBinding.timeAudioCollect.visibility = View.VISIBLE
        }
    }

    /**
     * Uploads one test clip. The loading dialog opened here is closed later by
     * detectionAudioByUrlForTest or uploadTestCollection, depending on the result.
     */
    fun testAudioStopLogic(wavFilePath: String) {
        val audioData = UploadAudioRequest.AudioData()
        Logger.debug("thread" + "---" + Thread.currentThread().name + "\t" + Thread.currentThread().id)
        AppLogger.info(
            tag = getCurrentTime() + "-AudioRecordActivity-testAudioStopLogic-" +
                    "测试任务录音上传oss，mCurrentPageIndex=$mCurrentPageIndex"
        )
        // runBlocking waits only for the call to uploadAudioToOss. The result arrives through
        // uploadResultHandler, which posts it back to the UI thread.
        runBlocking {
            dialogLoading.setTitle(getString(R.string.loading))
            dialogLoading.show()
            val ossJob = async(Dispatchers.IO) {
                testAudioStopLogicOssAsync(lifecycleScope, audioData, wavFilePath)
            }
            ossJob.await()
        }
    }

    /**
     * Marks the current page as re-recorded. It finds the page by id in the database list, sets
     * isAgainCheck 0 and isRerecord 1 there and in memory, and refreshes the adapter mark. The
     * stored block flag is cleared once no page has isAgainCheck 1.
     */
    private fun updateDetailStatus() {
        //重录后更新数据库中当前条目的检测状态，并刷新拦截开关
        mViewModel.getDetailListByCollectId(collectId = mCollectId)
            .observe(this) {
                if (it.isNotEmpty()) {
                    try {
                        for (item in it) {
                            if (item.id == taskDetailList[mCurrentPageIndex].id) {
                                item.isAgainCheck = 0 //该条的重录置为不需要弹窗
                                item.isRerecord = 1//改为再检测
                                mViewModel.updateDetail(detail = item)
                                    .observe(this@AudioRecordActivity2) {
                                        Logger.info("detail 更新isAgainCheck = 0，数据库修改成功条数==$it ")
                                    }
                                break
                            }
                        }
                        taskDetailList[mCurrentPageIndex].isAgainCheck = 0
                        taskDetailList[mCurrentPageIndex].isRerecord = 1
                        audioRecordAdapter.markRerecord(mCurrentPageIndex)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                // The database items were changed just above, so the current page already counts
                // as passed here. Example: if it was the only failed page, the list is empty and
                // the block is lifted.
                val filterList = it.filter { detail ->
                    (detail.isAgainCheck == 1)
                }
                if (filterList.isEmpty()) {
                    Logger.error(message = "已无不通过音频，修改拦截开关为false")
                    PreferenceHelper.getInstance()
                        .putBoolean("SP_RECORD_INTERRUPT_$mCollectId", false)
                    isInterrupt = false
                } else {
                    Logger.error(message = "仍有不通过音频，拦截开关为true, filterList.size=${filterList.size}")
                }
            }
    }

    /**
     * 上传录音文件到oss，结果通过callback返回
     */
    fun uploadAudioToOss(
        wavFilePath: String,
        detailId: String?,
        requestAudioData: UploadAudioRequest.AudioData,
        callback: (Boolean) -> Unit
    ) {
        // The object key is built from task id, collect id, detail id and file name; a null detail
        // id becomes empty. On success, the key itself, not a full URL, is stored as audioUrl
        // before the callback reports true.
        val file = File(wavFilePath)
        val objectKey = UploadPathBuilder.buildAudioPath(mTask.id.orEmpty(), mCollectId, detailId.orEmpty(), file.name)
        OssUploader.getInstance().upload(objectKey, file, object : OssUploader.UploadCallback {
            override fun onSuccess() {
                requestAudioData.audioUrl = objectKey
                callback(true)
            }

            override fun onFailure(e: Exception?) {
                callback(false)
            }
        })
    }

    /**
     * 上传测试任务的全部录音
     */
    private fun uploadTestCollection() {
        // Sends all passing test clips in one request. Failure posts TaskStatusEvent(1) and
        // success TaskStatusEvent(3), and both end with a dialog whose button closes the activity.
        // Success also clears the collected clips and pages.
        try {
            val request = UploadAudioRequest(mTask.id.orEmpty(), mCollectId, mAudioDataList)
            mViewModel.uploadTestCollection(request = request).observe(this) { result ->
                when (result) {
                    is ApiResult.Error -> {
                        AppLogger.error(
                            tag = getCurrentTime() + "-AudioRecordActivity-uploadTestCollection-" +
                                    "上传测试任务失败，errorMessage=${result.errorMessage},request=$request"
                        )
                        dialogLoading.dismiss()
                        Logger.error(message = result.errorMessage)
                        EventBus.getDefault().post(TaskStatusEvent(1))
                        statusDialog(result.errorMessage.orEmpty()) {
                            finish()
                        }
                    }
                    is ApiResult.Success -> {
                        AppLogger.info(
                            tag = getCurrentTime() + "-AudioRecordActivity-uploadTestCollection-" +
                                    "上传测试任务成功,request=$request"
                        )
                        EventBus.getDefault().post(TaskStatusEvent(3))
                        Logger.debug(message = "测试任务上传成功")
                        dialogLoading.dismiss()
                        mAudioDataList.clear()
                        mCurrentPageIndex = 0
                        taskDetailList.clear()
                        statusDialog(getString(R.string.audio_test_upload_finish)) {
                            finish()
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 录音
     */
    private fun voiceRecord(stopRecording: Boolean) {
        // Record-button logic for formal pages. A saved page is re-recorded at once when its check
        // failed (isAgainCheck 1); otherwise only after confirmation. Re-recording clears the file
        // path and isSavedRecord, so the recursive call below falls into the start/stop branch.
        if (isSavedRecord) { //是否保存了录音，初始默认false，保存录音后设置为true
            AppLogger.info(
                tag = getCurrentTime() + "-AudioRecordActivity-voiceRecord-" +
                        "提示重新录制，mCurrentPageIndex=$mCurrentPageIndex"
            )
            isShowWave = false
            if (taskDetailList[mCurrentPageIndex].isAgainCheck == 1) {
                mUtilRecord.setMFilePath("")
                isSavedRecord = false
                Logger.info("重录调用 %s", stopRecording)
                AppLogger.info(
                    tag = getCurrentTime() + "-AudioRecordActivity-voiceRecord-" +
                            "机检不通过重录重录调用stopRecording=" + stopRecording +
                            "，mCurrentPageIndex=$mCurrentPageIndex"
                )
                updateDetailStatus()
                voiceRecord(stopRecording)
                // Set after the recursive call returns, so saveAndNext later treats the page as
                // holding a new take.
                isRecord = true
            } else {
                val tipInfo = getString(R.string.new_voice_acq_start_record_tip1)
                val leftButtonInfo =
                    getString(R.string.new_voice_acq_start_record_left)
                val rightButtonInfo =
                    getString(R.string.new_voice_acq_start_record_right)
                XPopup.Builder(this).hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asConfirm(
                        getString(R.string.dialog_default_title),
                        tipInfo,
                        leftButtonInfo,
                        rightButtonInfo,
                        {
                            mUtilRecord.setMFilePath("")
                            isSavedRecord = false
                            Logger.info("重录调用 %s", stopRecording)
                            AppLogger.info(
                                tag = getCurrentTime() + "-AudioRecordActivity-voiceRecord-" +
                                        "重录调用stopRecording=" + stopRecording + "，mCurrentPageIndex=$mCurrentPageIndex"
                            )
                            updateDetailStatus()
                            voiceRecord(stopRecording)
                            isRecord = true
                        }, { }, false, R.layout.dialog_default
                    )
                    .show()
            }

        } else {
            // recording is set to true on the stop path as well; it stays true through the end
            // countdown until commStopLogic clears it.
            recording = true
            val countDownTime = delayForStartAndEnd
            if (stopRecording) {
                AppLogger.info(
                    tag = getCurrentTime() + "-AudioRecordActivity-voiceRecord-" +
                            "点击停止录制，mCurrentPageIndex=$mCurrentPageIndex，countDownTime=$countDownTime"
                )
                // On stop, the page gets its file path at once and is redrawn, before the end
                // countdown finishes.
                taskDetailList[mCurrentPageIndex].path = mUtilRecord.getMFilePath()
                audioRecordAdapter.notifyItemChanged(mCurrentPageIndex)
            } else {
                AppLogger.info(
                    tag = getCurrentTime() + "-AudioRecordActivity-voiceRecord-" +
                            "点击开始录制，mCurrentPageIndex=$mCurrentPageIndex，countDownTime=$countDownTime"
                )
                // The recorder receives the task time limit (0 when absent) and the countdown in
                // seconds.
                mUtilRecord.startRecord(
                    mTask.timelimit ?: 0,
                    countDownTime
                )
                startInterval(isPlaying = false, 0)
                buttonControl(mBinding.btnCollectTake)
                mBinding.rlSilentErrorTip.visibility = View.INVISIBLE
            }

            if (countDownTime == 0) { //等于0时，延时时间为0，不显示倒计时，不停顿，立即开始录音或停止录音
                commStopLogic(stopRecording)
            } else {
                // The dialog text differs for the end countdown and the start countdown; the end
                // countdown also hides the wave.
                val infoText = if (stopRecording) {
                    isShowWave = false
                    getString(R.string.record_when_record_over)
                } else {
                    getString(R.string.record_when_countdown_over)
                }
                dialogCountDownTimer(
                    countDownTime,
                    infoText
                ) {
                    commStopLogic(stopRecording)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default block message; a positive checkIntercept answer replaces it.
        detectInterruptionErrorMessage =
            getString(R.string.string_detect_interrupt_message)
        // When externalCacheDir is null, the template writes the text "null" in place of the
        // directory.
        wavFileCashPath =
            "${externalCacheDir?.absolutePath}/wavFromTrailFailed${FILE_FORMAT_SUFFIX}"
        Logger.error("wavFileCashPath=$wavFileCashPath")
        getIntentData()
        initView()
        initData()
        // A missing network only shows a toast here; uploads and lead reading check or fail later.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.makeTextRes(
                this@AudioRecordActivity2,
                R.string.please_conn_net,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Built after initData, so nothing that runs during initData may use dialogLoading.
        dialogLoading = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading(getString(R.string.loading), R.layout.dialog_loading)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.audioWave.clearWave()
        // Disposes the recording intervals held in mDisposables and lets the recorder release its
        // resources.
        mDisposables.dispose()
        mUtilRecord.onDestroy()
    }

    /**
     *暂停
     */
    override fun onPause() {
        super.onPause()
        // Only a running preview is stopped, while lead reading is stopped on every pause.
        if (isPlaying) {
            mUtilAudioPlay.stopPlay()
        }
        mUtilAudioPlay.stopPlayLeadRead()
    }

}
