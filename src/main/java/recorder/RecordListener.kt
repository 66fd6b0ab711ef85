package recorder

/**
 * What [AudioRecorder] reports, on the main thread. Each callback does nothing unless overridden.
 */
abstract class RecordListener {
    /** Loudness of the last interval in dB (0 for silence). */
    open fun onVoiceVolume(volume: Int) {}

    open fun onFileSaveSuccess(path: String?) {}

    open fun onRecordError(code: Int, msg: String?) {}
}
