// Stand-in for the DataBaker TTS SDK's BakerSynthesizer (com.databaker.synthesizer, vendor SDK,
// not served; the real one sends the text to DataBaker's cloud). This one makes the audio itself
// on a worker thread: a plain tone as long as the text would take to read (150 ms a character at
// speed 5, shorter at higher speeds), louder with volume and higher with pitch, delivered in
// 100 ms blocks of 16 kHz 16-bit mono PCM through the callback. An empty text fails.
package com.databaker.synthesizer;

import android.content.Context;

import com.databaker.synthesizer.bean.SynthesisError;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class BakerSynthesizer {
    private static final int SAMPLE_RATE = 16000;
    private static final int BLOCK_SAMPLES = SAMPLE_RATE / 10;
    private static final int EMPTY_TEXT = 10001;

    private String text;
    private BakerCallback callback;
    private int speed = 5;
    private int volume = 5;
    private float pitch = 5f;
    private volatile boolean destroyed;

    public BakerSynthesizer(Context context, String clientId, String clientSecret) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBakerCallback(BakerCallback callback) {
        this.callback = callback;
    }

    /** The speaker; the tone is the same for every voice. */
    public void setVoice(String voice) {
    }

    /** The text's language; the tone is the same for every language. */
    public void setLanguage(String language) {
    }

    /** 0 to 9, 5 normal. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** 0 to 15. */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    /** 0 to 9, 5 normal. */
    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /** The audio is always PCM 16 kHz. */
    public void setAudioType(int audioType) {
    }

    public void start() {
        String words = text;
        BakerCallback listener = callback;
        int millisPerChar = 150 * 5 / Math.max(1, speed);
        double amplitude = 32767 * Math.min(15, Math.max(0, volume)) / 15.0 * 0.5;
        double frequency = 440 * Math.pow(2, (pitch - 5) / 10.0);
        destroyed = false;
        new Thread(() -> synthesize(words, listener, millisPerChar, amplitude, frequency),
                "BakerSynthesizer").start();
    }

    private void synthesize(String words, BakerCallback listener, int millisPerChar,
            double amplitude, double frequency) {
        if (listener == null) {
            return;
        }
        String taskId = UUID.randomUUID().toString();
        listener.onSynthesisStarted();
        if (words == null || words.trim().isEmpty()) {
            listener.onTaskFailed(new SynthesisError(EMPTY_TEXT, "text is empty", taskId));
            return;
        }
        long total = (long) SAMPLE_RATE * words.length() * millisPerChar / 1000;
        listener.onPrepared();
        for (long done = 0; done < total && !destroyed; done += BLOCK_SAMPLES) {
            int count = (int) Math.min(BLOCK_SAMPLES, total - done);
            ByteBuffer block = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < count; i++) {
                double t = (done + i) / (double) SAMPLE_RATE;
                block.putShort((short) (amplitude * Math.sin(2 * Math.PI * frequency * t)));
            }
            listener.onBinaryReceived(block.array(), taskId, taskId, taskId, done + count >= total);
        }
        if (!destroyed) {
            listener.onSynthesisCompleted();
        }
    }

    /** Stops a running synthesis; nothing more is reported for it. */
    public void onDestroy() {
        destroyed = true;
    }
}
