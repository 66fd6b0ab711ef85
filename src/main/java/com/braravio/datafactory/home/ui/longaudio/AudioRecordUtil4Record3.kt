/*
 * Drives an IdealRecorder for LongAudioRecordActivity to record one WAV take, and updates that
 * activity's bound views as recording starts, as volume arrives and when it fails. Call
 * initRecordConfig before startRecord, because startRecord hands the lateinit recordConfig to the
 * recorder and throws if it was never set. startRecord picks a fresh file path, sets a time cap,
 * attaches the status listener and starts recording. The listener then sends volume levels to the
 * wave view, calls activity.saveAndNext once the file is saved, and sends save or record errors to
 * resolveError, which stops recording and resets the activity's state.
 */
package com.braravio.datafactory.home.ui.longaudio

import common.AppLogger
import com.braravio.datacollection.R
import com.braravio.datafactory.App
import app.collect.util.DecibelUtil
import app.util.DateUtils
import java.io.File
import java.util.UUID
import log.Logger
import tech.oom.idealrecorder.IdealRecorder
import tech.oom.idealrecorder.StatusListener
import toast.ToastUtils

class AudioRecordUtil4Record3(val activity: LongAudioRecordActivity) {
    /**
     * Set only by initRecordConfig; startRecord reads it, so it must be initialised first.
     */
    private lateinit var recordConfig: IdealRecorder.RecordConfig

    val mIdealRecorder: IdealRecorder = IdealRecorder.getInstance()
    /**
     * Empty until startRecord fills it with a new path; resolveError clears it again.
     */
    var mFilePath: String = ""

    init {
        mIdealRecorder.init(activity)
    }

    /**
     * 录制采样率、通道数、位深配置
     */
    fun initRecordConfig(recordSampleRate: Int, recordChannel: Int, recordSampleBitDepth: Int) {
        // This only stores the settings; the recorder gets them at the next startRecord.
        recordConfig = IdealRecorder.RecordConfig(1, recordSampleRate, recordChannel, recordSampleBitDepth)
    }

    fun onDestroy() {
        mIdealRecorder.stop()
        // Removing the listener after stopping keeps later recorder callbacks from reaching this
        // activity's views.
        mIdealRecorder.setStatusListener(null)
    }

    fun startRecord(recordingDuration: Int, silenceDuration: Int) {
        AppLogger.i(getCurrentTime() + "-AudioRecordUtil4Record3-startRecord-开始录制")
        // While a take is running, the capture button shows the "next" icon and label.
        activity.mBinding.btnCollectTake.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_btn_bg_next, 0, 0)
        activity.mBinding.btnCollectTake.text = activity.getString(R.string.longaudio_record_next)
        mFilePath = getSaveFilePath()
        mIdealRecorder.setRecordFilePath(mFilePath)
        // 录音时长（毫秒）：录制时长加两倍静音时长
        val duration = (recordingDuration + silenceDuration * 2) * 1000
        Logger.i("startRecord 录音时长 $duration")

        mIdealRecorder.setRecordConfig(recordConfig)
            .setMaxRecordTime(duration).setVolumeInterval(100)
        mIdealRecorder.setStatusListener(statusListener)
        activity.mBinding.audioWave.clearWave()
        mIdealRecorder.start()
        // The title bar's right view stays disabled for the whole recording; this class does not
        // enable it again.
        activity.mBinding.titleBar.rightView.isEnabled = false
    }

    fun stop() {
        mIdealRecorder.stop()
    }

    /**
     * Builds a path under filesDir/AudioWave with a random UUID name, creating the folder if
     * needed; the file itself is not created here, so the isFile and exists checks below only log.
     */
    private fun getSaveFilePath(): String {
        val file = File(activity.filesDir?.absolutePath, "AudioWave")
        if (!file.exists()) {
            file.mkdirs()
        }
        Logger.e("文件夹是否存在：" + file.exists() + "\n" + file.absolutePath)
        val outputFile = File(file, UUID.randomUUID().toString() + ".wav")
        if (outputFile.isFile) {
            Logger.i("file = " + outputFile.getAbsolutePath())
        } else {
            Logger.i("文件不是file " + outputFile.getAbsolutePath())
        }
        if (outputFile.exists()) {
            Logger.i("文件存在吗 = true")
        } else {
            Logger.i("文件不存在")
        }
        return outputFile.absolutePath
    }

    fun getCurrentTime():String{
        return DateUtils.millis2String(System.currentTimeMillis())
    }
    /**
     * Shared failure path for both error callbacks: drops the current path, stops the recorder,
     * clears the wave and resets the activity's recording flags, its timer and the elapsed-time
     * text.
     */
    fun resolveError() {
        Logger.d("resolveError filePath -> %s", mFilePath)
        mFilePath = ""
        mIdealRecorder.stop()
        activity.mBinding.audioWave.clearWave()
        activity.recording = false
        activity.isSavedRecord = false
        activity.stopInterval()
        activity.mBinding.timeAudioCollect.text = activity.getString(R.string.time_0s)
    }

    private val statusListener: StatusListener = object : StatusListener {
        override fun onStartRecording() {
        }

        override fun onRecordData(data: ByteArray, length: Int) {
        }

        override fun onVoiceVolume(volume: Int) {
            // Volume becomes a wave level only while the activity shows the wave; otherwise the
            // value is dropped.
            if (activity.isShowWave) {
                val level =DecibelUtil.toLevel(volume)
                activity.mBinding.audioWave.addWaveLevel(level)
            }
        }


        override fun onFileSaveFailed(error: String) {
            Logger.d("onFileSaveFailed $error")
            AppLogger.log(getCurrentTime() + "-AudioRecordUtil4Record3-onFileSaveFailed-errorMsg=$error")
            resolveError()


        }

        override fun onFileSaveSuccess(fileUri: String) {
            // The fileUri argument is ignored; control passes to the activity to save and move on.
            activity.saveAndNext()
        }

        override fun onRecordError(code: Int, errorMsg: String) {
            Logger.d("onRecordError $code $errorMsg")
            AppLogger.log(getCurrentTime() + "-AudioRecordUtil4Record3-onRecordError-code=$code，errorMsg=$errorMsg")
            ToastUtils.makeText(activity, "${App.getAppContext().getString(R.string.new_voice_acq_record_error)} ${code}  ${errorMsg}", 0).show()
            resolveError()
        }

    }

}
