// Stand-in for the DataBaker TTS SDK (com.databaker.synthesizer, vendor SDK, not served): why a
// synthesis failed.
package com.databaker.synthesizer.bean;

public class SynthesisError {
    private final int errorCode;
    private final String errorMessage;
    private final String traceId;

    public SynthesisError(int errorCode, String errorMessage, String traceId) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.traceId = traceId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getTraceId() {
        return traceId;
    }
}
