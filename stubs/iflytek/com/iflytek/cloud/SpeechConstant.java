/*
 * Stands in for iFlytek's SpeechConstant parameter names (com.iflytek.cloud), which no registry
 * serves. The stand-in synthesizer only keeps parameters set under these names.
 */
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String APPID = "appid";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String TYPE_LOCAL = "local";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String PITCH = "pitch";
    public static final String VOLUME = "volume";
    public static final String STREAM_TYPE = "stream_type";
    public static final String KEY_REQUEST_FOCUS = "request_audio_focus";
}
