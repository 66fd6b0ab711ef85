// Stand-in for the DataBaker TTS SDK (com.databaker.synthesizer, vendor SDK, not served): the
// course of one synthesis, reported on a worker thread.
package com.databaker.synthesizer;

import com.databaker.synthesizer.bean.SynthesisError;

public interface BakerCallback {
    /** The first audio is about to arrive. */
    void onPrepared();

    void onSynthesisStarted();

    /** One block of audio (16 kHz 16-bit mono PCM); isLastData marks the last block. */
    void onBinaryReceived(byte[] binary, String taskId, String requestId, String traceId,
            boolean isLastData);

    void onTaskFailed(SynthesisError error);

    void onSynthesisCompleted();
}
