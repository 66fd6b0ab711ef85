package recorder

import android.content.Context
import tech.oom.idealrecorder.IdealRecorder
import tech.oom.idealrecorder.StatusListener

/**
 * Records the microphone for a fixed time (the silence timeout) into a WAV file, reporting the
 * loudness as it goes; the noise check judges the ambient level from those readings. It records
 * with [IdealRecorder], which it shares with the sentence recorder.
 */
class AudioRecorder private constructor() {

    /** MediaRecorder.AudioSource, rate in Hz, AudioFormat channel mask and AudioFormat encoding. */
    class Config(val audioSource: Int, val sampleRate: Int, val channelConfig: Int, val audioFormat: Int)

    companion object {
        private val instance = AudioRecorder()

        @JvmStatic
        fun getInstance() = instance
    }

    private val idealRecorder = IdealRecorder.getInstance()
    private var savePath = ""
    private var config = Config(1, 16000, 16, 2)
    private var silenceTimeout = 0L
    private var minLength = 0L
    private var listener: RecordListener? = null
    private var startTime = 0L

    fun init(context: Context) {
        idealRecorder.init(context)
    }

    fun setSavePath(path: String) {
        savePath = path
    }

    fun setConfig(config: Config): AudioRecorder {
        this.config = config
        return this
    }

    /** The recording ends by itself after this many ms. */
    fun setSilenceTimeout(millis: Long): AudioRecorder {
        silenceTimeout = millis
        return this
    }

    /** A recording that ends sooner than this many ms after its start is reported as an error. */
    fun setMinLength(millis: Long): AudioRecorder {
        minLength = millis
        return this
    }

    fun setRecordListener(listener: RecordListener) {
        this.listener = listener
    }

    fun start() {
        val listener = listener
        idealRecorder.setRecordFilePath(savePath)
            .setRecordConfig(IdealRecorder.RecordConfig(config.audioSource, config.sampleRate, config.channelConfig, config.audioFormat))
            .setMaxRecordTime(silenceTimeout.toInt())
            .setStatusListener(object : StatusListener {
                override fun onStartRecording() {}

                override fun onRecordData(data: ByteArray, length: Int) {}

                override fun onVoiceVolume(volume: Int) {
                    listener?.onVoiceVolume(volume)
                }

                override fun onFileSaveFailed(error: String) {
                    listener?.onRecordError(-1, error)
                }

                override fun onFileSaveSuccess(fileUri: String) {
                    if (System.currentTimeMillis() - startTime < minLength) {
                        listener?.onRecordError(-2, "recording shorter than $minLength ms")
                    } else {
                        listener?.onFileSaveSuccess(fileUri)
                    }
                }

                override fun onRecordError(code: Int, errorMsg: String) {
                    listener?.onRecordError(code, errorMsg)
                }
            })
        startTime = System.currentTimeMillis()
        idealRecorder.start()
    }

    fun stop() {
        idealRecorder.stop()
    }
}
