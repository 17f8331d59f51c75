/*
 * Stands in for iFlytek's SpeechError (com.iflytek.cloud), which no registry serves: an error code
 * with its description. The stand-in synthesizer never reports one.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
