/*
 * Stands in for iFlytek's SpeechSynthesizer (com.iflytek.cloud), which no registry serves.
 * Plain stand-in: no speech is produced here. createSynthesizer(...) reports a successful init to
 * its InitListener; startSpeaking(text, listener) speaks nothing and reports onSpeakBegin() and
 * then onCompleted(null) at once, on the calling thread; parameters are kept.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;

public class SpeechSynthesizer {

    private static SpeechSynthesizer sSynthesizer;

    private final HashMap<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (sSynthesizer == null) {
            sSynthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return sSynthesizer;
    }

    public static SpeechSynthesizer getSynthesizer() {
        return sSynthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onCompleted(null);
        }
        return ErrorCode.SUCCESS;
    }

    /**
     * Does nothing here. iFlytek's synthesizer stops the speech that is playing.
     */
    public void stopSpeaking() {
    }

    /**
     * Always false here, even right after startSpeaking. iFlytek's synthesizer reports true while
     * speech is playing.
     */
    public boolean isSpeaking() {
        return false;
    }

    public boolean destroy() {
        synchronized (SpeechSynthesizer.class) {
            sSynthesizer = null;
        }
        return true;
    }
}
