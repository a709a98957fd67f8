/*
 * Common contract for the speech adapters: start recording with an error callback, stop it with a
 * send flag, and register a listener for recognized text and audio duration.
 */
package com.weldemex.aiassistant.speech;

import android.content.Context;

import com.bytedance.speech.speechengine.SpeechEngine;

public interface SpeechEngineAdapter {

    void startRecording(Context activity, Runnable onError);
    void stopRecording(boolean isSend);
    SpeechEngine getSpeechEngine();
    void setAsrResultListener(AsrResultListener asrResultListener);


    interface AsrResultListener {
        void onAsrResult(String result, long audioDuration);
    }
}
