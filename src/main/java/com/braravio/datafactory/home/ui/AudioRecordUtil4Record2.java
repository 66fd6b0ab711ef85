package com.braravio.datafactory.home.ui;

import android.widget.Toast;

import com.braravio.datacollection.R;

import java.io.File;
import java.util.UUID;

import app.collect.util.DecibelUtil;
import common.AppLogger;
import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;
import toast.ToastUtils;

/**
 * The sentence recorder of AudioRecordActivity2: records each take with IdealRecorder into a new
 * WAV file at the task's rate, channels and depth, draws its volume on the wave view and hands a
 * saved take to the activity.
 */
public class AudioRecordUtil4Record2 {
    private final AudioRecordActivity2 activity;
    private final IdealRecorder mIdealRecorder = IdealRecorder.getInstance();
    private IdealRecorder.RecordConfig recordConfig = new IdealRecorder.RecordConfig();
    private String mFilePath = "";

    public AudioRecordUtil4Record2(AudioRecordActivity2 activity) {
        this.activity = activity;
        mIdealRecorder.init(activity);
    }

    public IdealRecorder getMIdealRecorder() {
        return mIdealRecorder;
    }

    public String getMFilePath() {
        return mFilePath;
    }

    public void setMFilePath(String path) {
        mFilePath = path;
    }

    /** Sample rate, AudioFormat channel mask and AudioFormat encoding of the task. */
    public void initRecordConfig(int sampleRate, int channelConfig, int audioFormat) {
        recordConfig = new IdealRecorder.RecordConfig(1, sampleRate, channelConfig, audioFormat);
    }

    /** Records at most timeLimit seconds plus the silence before and after it. */
    public void startRecord(int timeLimit, int silence) {
        File dir = new File(activity.getFilesDir(), "AudioWave");
        dir.mkdirs();
        mFilePath = new File(dir, UUID.randomUUID() + ".wav").getAbsolutePath();
        AppLogger.i("AudioRecordUtil4Record2-startRecord-" + mFilePath);
        mIdealRecorder.setRecordFilePath(mFilePath).setRecordConfig(recordConfig)
                .setMaxRecordTime((timeLimit + silence * 2) * 1000).setVolumeInterval(100)
                .setStatusListener(statusListener);
        activity.mBinding.audioWave.clearWave();
        mIdealRecorder.start();
    }

    public void stop() {
        mIdealRecorder.stop();
    }

    public void onDestroy() {
        mIdealRecorder.stop();
        mIdealRecorder.setStatusListener(null);
    }

    /** A failed take is dropped: the screen goes back to "not recorded" with a cleared timer. */
    private void resolveError(String message) {
        AppLogger.i("AudioRecordUtil4Record2-resolveError-" + mFilePath + " " + message);
        mFilePath = "";
        mIdealRecorder.stop();
        activity.mBinding.audioWave.clearWave();
        activity.setRecording(false);
        activity.setSavedRecord(false);
        activity.stopInterval();
        activity.mBinding.timeAudioCollect.setText(activity.getString(R.string.time_0s));
        ToastUtils.INSTANCE.makeText(activity, activity.getString(R.string.new_voice_acq_record_error) + " " + message,
                Toast.LENGTH_SHORT).show();
    }

    private final StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
            // A take is under way: saveAndNext stores it (isRecord is "recorded or re-recorded").
            activity.setRecord(true);
        }

        @Override
        public void onRecordData(byte[] data, int length) {
        }

        @Override
        public void onVoiceVolume(int volume) {
            if (activity.isShowWave()) {
                activity.mBinding.audioWave.addWaveLevel(DecibelUtil.Companion.toLevel(volume));
            }
        }

        @Override
        public void onFileSaveFailed(String error) {
            resolveError(error);
        }

        @Override
        public void onFileSaveSuccess(String fileUri) {
            activity.saveAndNext();
        }

        @Override
        public void onRecordError(int code, String errorMsg) {
            resolveError(code + " " + errorMsg);
        }
    };
}
