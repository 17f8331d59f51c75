/*
 * Wraps one SpeechSynthesizer with a first-in, first-out queue of waiting texts, all state guarded
 * by the instance lock. play starts speaking, queues, drops or interrupts; onCompleted, called
 * back because this controller is passed as the listener, starts the next text; destroy tears
 * everything down and clears the singleton so the next getInstance builds a fresh engine.
 */
package com.obnonia.renmaituanJinguoZhang.car.ui;

import android.os.Bundle;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.obnonia.renmaituanJinguoZhang.car.util.MscUtil;
import com.obnonia.renmaituanJinguoZhang.util.ContextHolder;

import java.util.LinkedList;

/**
 * Speaks the driver's prompts (orders, navigation) through the iFlytek synthesizer. One instance
 * for the app; texts that arrive while one is spoken wait in a queue and are spoken in turn.
 */
public class TTSController implements SynthesizerListener {

    /**
     * Cleared by destroy, so getInstance can build several controllers over the app's life.
     */
    private static TTSController ttsManager;

    private SpeechSynthesizer mTts;
    private final LinkedList<String> waitTexts = new LinkedList<>();
    /**
     * True from a successful start until onCompleted or an interrupt; play and onCompleted change
     * it only under the instance lock.
     */
    private boolean isPlaying = false;

    public static synchronized TTSController getInstance() {
        if (ttsManager == null) {
            ttsManager = new TTSController();
        }
        return ttsManager;
    }

    private TTSController() {
        MscUtil.setAppid();
        // Built on the application context from ContextHolder, so no activity is held; the init
        // code is not checked.
        mTts = SpeechSynthesizer.createSynthesizer(ContextHolder.getContext(), new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        mTts.setParameter(SpeechConstant.SPEED, "50");
        mTts.setParameter(SpeechConstant.PITCH, "50");
        mTts.setParameter(SpeechConstant.VOLUME, "100");
    }

    /**
     * Speaks text.
     *
     * @param isQueue   while another text is spoken, wait for it (true) or drop this one (false)
     * @param interrupt stop what is spoken and forget what waits, then speak this text at once
     */
    public synchronized void play(String text, boolean isQueue, boolean interrupt) {
        if (mTts == null || text == null || text.length() == 0) {
            return;
        }
        if (interrupt) {
            // The queue is emptied first, so a completion reported for the stopped text finds
            // nothing waiting.
            waitTexts.clear();
            mTts.stopSpeaking();
            isPlaying = false;
        }
        // Example: while A plays, play(B, true, false) queues B, play(C, false, false) drops C,
        // and play(D, false, true) empties the queue, stops A and speaks D.
        if (isPlaying) {
            if (isQueue) {
                waitTexts.add(text);
            }
            return;
        }
        isPlaying = true;
        // A failed start resets the flag so the next play can try; the text is not kept for retry.
        if (mTts.startSpeaking(text, this) != ErrorCode.SUCCESS) {
            isPlaying = false;
        }
    }

    /**
     * Stops speaking and releases the synthesizer; a later getInstance() makes a new controller.
     */
    public synchronized void destroy() {
        waitTexts.clear();
        isPlaying = false;
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
            mTts = null;
        }
        // A caller still holding this instance then gets no speech, since mTts is null and play
        // returns early.
        ttsManager = null;
    }

    @Override
    public void onSpeakBegin() {
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }

    @Override
    public void onSpeakPaused() {
    }

    @Override
    public void onSpeakResumed() {
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    /**
     * One text is done (or failed): the next waiting text, if any, is spoken.
     */
    @Override
    public synchronized void onCompleted(SpeechError error) {
        // Runs for success and error alike, since error is not read, so a failed text does not
        // stall the queue; poll takes the oldest waiting text first.
        isPlaying = false;
        if (mTts != null && !waitTexts.isEmpty()) {
            isPlaying = true;
            if (mTts.startSpeaking(waitTexts.poll(), this) != ErrorCode.SUCCESS) {
                isPlaying = false;
            }
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
