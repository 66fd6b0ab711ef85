/*
 * Synthesizes lead-read speech and feeds it to playback. setParams configures the synthesizer with
 * text, voice, language and speed, then starts it. The callback clears the activity's shared
 * mBlockingQueue when synthesis begins, appends every received audio chunk, and asks the activity
 * to start playback once synthesis completes. A failure is toasted with its error code and message
 * on the UI thread and ends the lead-read UI. onDestroy tears the synthesizer down.
 */
package com.braravio.datafactory.home.ui

import android.widget.Toast
import com.braravio.datafactory.App.getAppContext
import com.braravio.datacollection.R
import com.databaker.synthesizer.BakerCallback
import com.databaker.synthesizer.BakerSynthesizer
import com.databaker.synthesizer.bean.SynthesisError
import log.Logger
import toast.ToastUtils

private const val CLIENT_ID = "YOUR_CLIENT_ID"
private const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"

class AudioRecordUtil4LeadRead2(val activity: AudioRecordActivity2) {
    /**
     * Built eagerly with the activity as context, so creating this class creates the synthesizer
     * too.
     */
    private val mBakerSynthesizer = BakerSynthesizer(activity,
        CLIENT_ID, CLIENT_SECRET)
    private var bakerCallback: BakerCallback = object : BakerCallback {
        override fun onPrepared() {
            Logger.d("第一帧数据返回时的回调")
        }

        override fun onSynthesisStarted() {
            Logger.d("开始合成")
            // Dropping chunks left from a previous run keeps two texts from mixing in one
            // playback.
            activity.mBlockingQueue.clear()
        }

        override fun onBinaryReceived(
            binary: ByteArray?,
            taskId: String?,
            requestId: String?,
            traceId: String?,
            isLastData: Boolean,
        ) {
            //语音回调
            Logger.d("onBinaryReceived %b %d", isLastData, binary?.size)
            // Playback starts only in onSynthesisCompleted, so every chunk of this text is queued
            // before the drain loop, which stops at the first empty check, begins.
            activity.mBlockingQueue.add(binary)
        }

        override fun onTaskFailed(error: SynthesisError?) {
            //合成失败回调，包含了错误码，错误描述，与traceId
            Logger.w("errorCode==" + error?.errorCode + ",errorMsg==" + error?.errorMessage + ",traceId==" + error?.traceId)
            // The toast and the UI reset touch views, so they are posted to the UI thread.
            activity.runOnUiThread {
                showTaskFailed(error)
            }
        }

        override fun onSynthesisCompleted() {
            Logger.i("合成完成")
            activity.startTTsPlay()
        }
    }

    private fun showTaskFailed(
        error: SynthesisError?,
    ) {
        ToastUtils.makeText(activity,
            getAppContext().getString(R.string.leadread_no_support) + "${error?.errorCode}${error?.errorMessage}",
            Toast.LENGTH_SHORT)
            .show()
        activity.leadOverUI()
    }

    fun onDestroy() {
        mBakerSynthesizer.onDestroy()
    }

    fun setParams(
        language: String,
        voiceName: String,
        speed: Int,
        text: String,
    ) {
        // This returns without synthesizing whenever the fragment's audio text list is empty, even
        // if text itself is not.
        if (TextListFragment.getAudioTextList().isEmpty()) return
        // 合成算法设置
        Logger.d("领读合成：language=$language, voiceName=$voiceName, speed=$speed, text=$text")
        mBakerSynthesizer.setText(text) // 合成文本
        // Every setter must run before start(), which begins synthesis with the values set here.
        mBakerSynthesizer.setBakerCallback(bakerCallback) // 设置合成回调
        mBakerSynthesizer.setVoice(voiceName) // 设置音色
        mBakerSynthesizer.setLanguage(language)
        mBakerSynthesizer.setSpeed(speed)
        mBakerSynthesizer.setVolume(5)
        mBakerSynthesizer.setPitch(5.toFloat())
        mBakerSynthesizer.setAudioType(4)
        mBakerSynthesizer.start() // 开始合成
    }
}
