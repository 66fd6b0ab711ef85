/*
 * Centred dialog that records a short sample with the shared AudioRecorder and judges whether the
 * volume stays under the task's noiseCap. onCreate finds the views and starts a check straight
 * away. startCheckNoise clears earlier readings and runs recorder setup on a background executor.
 * recordListener collects positive volume readings; once the file is saved it judges them, updates
 * the result text, the NoiseCheckView and the button, and stops the recorder. A button tap then
 * either dismisses and runs onPassCallback or starts another check, and dismissing also stops the
 * recorder and releases the noise view.
 */
package com.braravio.datafactory.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.executor.BackgroundExecutor
import com.braravio.datacollection.R
import com.braravio.datafactory.App
import com.braravio.datafactory.bean.TaskDetailResp
import com.braravio.datafactory.view.customview.NoiseCheckView
import com.lxj.xpopup.core.CenterPopupView
import app.collect.util.UiUtils
import log.Logger
import recorder.AudioRecorder
import recorder.RecordListener

/**
 * @ClassName NoiseCheckPopup
 * @Description 噪音检测提示弹层
 */
@SuppressLint("ViewConstructor")
class NoiseCheckPopup(context: Context, private val task: TaskDetailResp, private val onPassCallback: () -> Unit) :
    CenterPopupView(context) {

    /**
     * These views stay null until onCreate finds them, and recorder callbacks reach them only
     * through safe calls.
     */
    private var startButton: Button? = null
    private var resultText: TextView? = null
    private var noiseView: NoiseCheckView? = null

    /**
     * 音频检测是否通过
     */
    private var passed = false

    /**
     * Holds the readings of the current check only; it is cleared when a check starts and again
     * after judging.
     */
    private val volumeList = mutableListOf<Int>()

    private val recordListener = object : RecordListener() {

        override fun onVoiceVolume(volume: Int) {
            // Non-positive readings are dropped, so they neither mark a period nor lower the
            // averages.
            if (volume <= 0) {
                return
            }
            volumeList.add(volume)
            noiseView?.setDecibel(volume.toString())

        }

        /**
         * 检测音频质量，超过分贝阈值的周期多于一个则声明为检测不通过
         */
        override fun onFileSaveSuccess(path: String?) {
            super.onFileSaveSuccess(path)
            val size = volumeList.size
            val volumePass = mutableListOf<Int>()
            val volumeNotPass = mutableListOf<Int>()
            //三个周期的音频 只要有两个[两个以上]超过阈值  则录音判定为失败
            val flags = intArrayOf(0, 0, 0)
            // A reading at or above noiseCap fails; a missing cap becomes 0, so every kept reading
            // fails. A failing reading marks the third of the sample its index falls in. For
            // example, with size 10, size/3 is 3, so indices 0-2, 3-5 and 6-9 set flags 0, 1 and
            // 2, and the last third takes the remainder. With fewer than three readings, every
            // index lands in the last range, only one flag can be set and the check passes.
            for (i in volumeList.indices) {
                if (volumeList[i] < (task.noiseCap ?: 0)) {
                    volumePass.add(volumeList[i])
                } else {
                    volumeNotPass.add(volumeList[i])
                    when (i) {
                        in 0 until size / 3 -> {
                            flags[0] = 1
                        }
                        in size / 3 until (size / 3) * 2 -> {
                            flags[1] = 1
                        }
                        in (size / 3) * 2 until size -> {
                            flags[2] = 1
                        }
                        else -> {}
                    }
                }
            }
            Logger.info("volume pass = %s", volumePass.toString())
            Logger.info("volumeNotPass = %s", volumeNotPass.toString())
            var num = 0
            for (i in flags){
                num += i
            }
            // The button reappears in both outcomes; its label and the passed value decide what
            // the next tap does.
            startButton?.visibility = View.VISIBLE
            if (num > 1) {
                Logger.info("噪音不合格")
                passed = false
                resultText?.setTextColor(0xffe23246.toInt())
                resultText?.visibility = View.VISIBLE
                startButton?.visibility = View.VISIBLE
                resultText?.text = UiUtils.getAppContext().getString(R.string.noiseNotPass)
                startButton?.text = UiUtils.getAppContext().getString(R.string.reCheckNoise)
                // volumeNotPass is non-empty here because at least two thirds had a failing
                // reading, so its average is a real number.
                noiseView?.setResult(volumeNotPass.average().toInt(), task.noiseCap ?: 0, Color.parseColor("#FDDEE1"), Color.parseColor("#F85C6A"))

            } else {
                Logger.info("噪音合格")
                passed = true
                resultText?.visibility = View.VISIBLE
                resultText?.setTextColor(App.getInstance().getColor(R.color.colorPrimary))
                resultText?.text = App.getInstance().getString(R.string.noisePass)
                startButton?.text = App.getInstance().getString(R.string.audio_start_record)
                // If no reading was under the cap, averaging the empty list gives NaN and toInt()
                // turns it into 0.
                noiseView?.setResult(volumePass.average().toInt(), task.noiseCap ?: 0, Color.parseColor("#D7F1EC"), Color.parseColor("#36B99F"))
            }
            // Clearing here keeps these readings out of the next check.
            volumeList.clear()
            AudioRecorder.getInstance().stop()
        }

        // An error shows the start button and sets passed, so the next tap dismisses and runs
        // onPassCallback without any result being shown.
        override fun onRecordError(code: Int, msg: String?) {
            Logger.info("checkNoise onRecordError $code  $msg")
            startButton?.visibility = View.VISIBLE
            startButton?.text = App.getInstance().getString(R.string.audio_start_record)
            passed = true
        }
    }

    /**
     * Resets the readings and the ring colours before every run, including re-checks started from
     * the button.
     */
    private fun startCheckNoise(){
        Logger.error("checkNoise()")
        volumeList.clear()
        noiseView?.setCircleInColor(Color.parseColor("#D7F1EC"))
        noiseView?.setCircleOutColor(Color.parseColor("#36B99F"))
        noiseView?.setAnimEndListener(AnimEndLogger)
        // Recorder setup and start run off the calling thread.
        BackgroundExecutor.getInstance().execute { prepareAndStartRecord() }
    }

    private fun prepareAndStartRecord() {
        Logger.info("从数据库中取出任务配置" + task.id + "\ttask:%s", task.toString())
        AudioRecorder.getInstance().init(context)
        // Every check records to the same temp.wav path under the app files directory.
        val tempPath = context?.filesDir?.absolutePath + "/temp.wav"
        Logger.info("tempPath -> %s", tempPath)
        AudioRecorder.getInstance().setSavePath(tempPath)
        // A missing sampleRate is passed on as 0.
        val sampleRate = task.sampleRate ?: 0
        // soundChannel 1 selects 16; any other value, including null, selects 12.
        val ch = if (task.soundChannel != 1) 12 else 16
        // soundDepth 32 selects 4; any other value, including null, selects 2.
        val bitDepth = if (task.soundDepth != 32) 2 else 4
        Logger.info("音频设置 采样率 $sampleRate 声道配置 $ch 位深 $bitDepth ")
        val config = AudioRecorder.Config(
            1,
            sampleRate,
            ch,
            bitDepth
        )
        // Config and listener are set before start, so this run uses them.
        AudioRecorder.getInstance().setConfig(config).setSilenceTimeout(3400L).setMinLength(200L)
        AudioRecorder.getInstance().setRecordListener(recordListener)
        //开始录音
        AudioRecorder.getInstance().start()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_check_noise

    /**
     * The start button stays hidden and the result is blank until the first check reports.
     */
    override fun onCreate() {
        val contentView = popupContentView
        startButton = contentView.findViewById(R.id.tvStartRecord)
        resultText = contentView.findViewById(R.id.tvResult)
        noiseView = contentView.findViewById(R.id.ncView)
        val btnClose = contentView.findViewById<ImageView>(R.id.btnClose)
        startButton?.visibility = View.INVISIBLE
        resultText?.text = ""
        startCheckNoise()
        startButton?.setOnClickListener {
            Logger.info("点击按钮 %b", passed)
            // passed is true after a passing check or a recorder error; otherwise the tap hides
            // the result and the button and runs a new check.
            if (passed) {
                dismiss()
                onPassCallback()
            } else {
                startCheckNoise()
                resultText?.visibility = View.INVISIBLE
                startButton?.visibility = View.INVISIBLE
            }
        }
        btnClose.setOnClickListener { dismiss() }
    }

    /**
     * Stopping here ends any recording still running when the popup closes, e.g. when the close
     * button is tapped mid-check.
     */
    override fun onDismiss() {
        super.onDismiss()
        AudioRecorder.getInstance().stop()
        noiseView?.release()
    }

    /**
     * Animation-end listener that only writes a log line.
     */
    private object AnimEndLogger : () -> Unit {
        override fun invoke() {
            Logger.info("动画执行结束")
        }
    }
}
