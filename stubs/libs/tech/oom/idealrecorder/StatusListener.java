// Stand-in for IdealRecorder (tech.oom:idealrecorder, not served): what a recording reports, on
// the main thread.
package tech.oom.idealrecorder;

public interface StatusListener {
    void onStartRecording();

    /** A block of recorded PCM: the first length bytes of data. */
    void onRecordData(byte[] data, int length);

    /** Loudness of the last volume interval in dB (0 for silence). */
    void onVoiceVolume(int volume);

    void onFileSaveFailed(String error);

    void onFileSaveSuccess(String fileUri);

    void onRecordError(int code, String errorMsg);
}
