// Stand-in for IdealRecorder (tech.oom:idealrecorder, not served): records from the microphone
// with AudioRecord on a worker thread into a WAV file (the 44-byte header is written when the
// recording ends: on stop(), which returns once the file is finished, or after maxRecordTime),
// reporting the data and the volume (every volumeInterval ms) to the status listener on the main
// thread.
package tech.oom.idealrecorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class IdealRecorder {
    private static final IdealRecorder INSTANCE = new IdealRecorder();
    private static final int WAV_HEADER_SIZE = 44;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String recordFilePath;
    private RecordConfig recordConfig = new RecordConfig();
    private int maxRecordTime = 6000;
    private int volumeInterval = 200;
    private StatusListener statusListener;
    private volatile boolean recording;
    private Thread recordThread;

    private IdealRecorder() {}

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    /** Nothing to prepare: AudioRecord needs no context. */
    public void init(Context context) {
    }

    public IdealRecorder setRecordFilePath(String path) {
        recordFilePath = path;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        recordConfig = config;
        return this;
    }

    /** The recording ends by itself after this many ms. */
    public IdealRecorder setMaxRecordTime(int millis) {
        maxRecordTime = millis;
        return this;
    }

    public int getMaxRecordTime() {
        return maxRecordTime;
    }

    public IdealRecorder setVolumeInterval(int millis) {
        volumeInterval = millis;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener listener) {
        statusListener = listener;
        return this;
    }

    /** Starts recording unless a recording is running; false if one is. */
    public boolean start() {
        if (recording) {
            return false;
        }
        recording = true;
        RecordConfig config = recordConfig;
        String path = recordFilePath;
        StatusListener listener = statusListener;
        recordThread = new Thread(() -> record(config, path, listener), "IdealRecorder");
        recordThread.start();
        return true;
    }

    /** Ends the recording and returns once its file is finished; it is reported on the main thread. */
    public void stop() {
        recording = false;
        Thread thread = recordThread;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void record(RecordConfig config, String path, StatusListener listener) {
        boolean isFloat = config.audioFormat == AudioFormat.ENCODING_PCM_FLOAT;
        int bytesPerSample = isFloat ? 4 : config.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        int channels = config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bytesPerSecond = config.sampleRate * channels * bytesPerSample;
        int minBuffer = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
        if (minBuffer <= 0) {
            fail(listener, minBuffer, "unsupported record config");
            return;
        }
        AudioRecord audioRecord = new AudioRecord(config.audioSource, config.sampleRate,
                config.channelConfig, config.audioFormat, minBuffer * 2);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            fail(listener, -1, "AudioRecord not initialized");
            return;
        }
        long maxBytes = (long) bytesPerSecond * maxRecordTime / 1000;
        long volumeBytes = Math.max(1, (long) bytesPerSecond * volumeInterval / 1000);
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            file.setLength(0);
            file.write(new byte[WAV_HEADER_SIZE]);
            audioRecord.startRecording();
            if (listener != null) {
                mainHandler.post(listener::onStartRecording);
            }
            byte[] buffer = new byte[minBuffer];
            float[] floats = new float[minBuffer / 4];
            long written = 0;
            long nextVolume = volumeBytes;
            double sumSquares = 0;
            long samples = 0;
            while (recording && written < maxBytes) {
                int length;
                if (isFloat) {
                    int count = audioRecord.read(floats, 0, floats.length, AudioRecord.READ_BLOCKING);
                    length = Math.max(0, count) * 4;
                    ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().put(floats, 0, Math.max(0, count));
                } else {
                    length = audioRecord.read(buffer, 0, buffer.length);
                }
                if (length < 0) {
                    throw new IOException("AudioRecord.read " + length);
                }
                file.write(buffer, 0, length);
                written += length;
                for (int i = 0; i + bytesPerSample <= length; i += bytesPerSample) {
                    double sample = sample(buffer, i, bytesPerSample);
                    sumSquares += sample * sample;
                    samples++;
                }
                if (listener != null) {
                    byte[] data = Arrays.copyOf(buffer, length);
                    mainHandler.post(() -> listener.onRecordData(data, data.length));
                }
                if (written >= nextVolume) {
                    nextVolume = written + volumeBytes;
                    int volume = samples == 0 || sumSquares == 0 ? 0
                            : (int) Math.max(0, 10 * Math.log10(sumSquares / samples));
                    sumSquares = 0;
                    samples = 0;
                    if (listener != null) {
                        mainHandler.post(() -> listener.onVoiceVolume(volume));
                    }
                }
            }
            audioRecord.stop();
            file.seek(0);
            file.write(wavHeader(written, config.sampleRate, channels, bytesPerSample, isFloat));
            if (listener != null) {
                mainHandler.post(() -> listener.onFileSaveSuccess(path));
            }
        } catch (IOException | IllegalStateException e) {
            if (listener != null) {
                mainHandler.post(() -> listener.onFileSaveFailed(String.valueOf(e.getMessage())));
            }
        } finally {
            audioRecord.release();
            recording = false;
        }
    }

    /** One sample on the 16-bit scale. */
    private static double sample(byte[] buffer, int at, int bytesPerSample) {
        switch (bytesPerSample) {
            case 1:
                return ((buffer[at] & 0xFF) - 128) * 256.0;
            case 4:
                return ByteBuffer.wrap(buffer, at, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat() * 32768.0;
            default:
                return (short) ((buffer[at] & 0xFF) | (buffer[at + 1] << 8));
        }
    }

    private static byte[] wavHeader(long dataSize, int sampleRate, int channels, int bytesPerSample,
            boolean isFloat) {
        ByteBuffer header = ByteBuffer.allocate(WAV_HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (dataSize + WAV_HEADER_SIZE - 8)).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) (isFloat ? 3 : 1))
                .putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * bytesPerSample)
                .putShort((short) (channels * bytesPerSample)).putShort((short) (bytesPerSample * 8));
        header.put("data".getBytes()).putInt((int) dataSize);
        return header.array();
    }

    private void fail(StatusListener listener, int code, String message) {
        recording = false;
        if (listener != null) {
            mainHandler.post(() -> listener.onRecordError(code, message));
        }
    }

    /** AudioRecord settings: MediaRecorder.AudioSource, rate in Hz, AudioFormat channel and encoding. */
    public static class RecordConfig {
        final int audioSource;
        final int sampleRate;
        final int channelConfig;
        final int audioFormat;

        public RecordConfig() {
            this(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
        }

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }
}
