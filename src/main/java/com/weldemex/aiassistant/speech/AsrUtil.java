package com.weldemex.aiassistant.speech;

import android.content.Context;

import com.bytedance.speech.speechengine.SpeechEngine;

/**
 * Holds the one Volcengine speech engine and the recorder that feeds it.
 */
public class AsrUtil {

    private static SpeechEngine mSpeechEngine;
    private static SpeechStreamRecorder mStreamRecorder;

    public static void initEngine(Context context, SpeechEngine.SpeechListener listener) {
        mSpeechEngine = new SpeechEngine(context, listener);
        mStreamRecorder = new SpeechStreamRecorder(mSpeechEngine);
    }

    public static void configOptionalParams() {
        mSpeechEngine.setOptionInt("sample_rate", SpeechStreamRecorder.SAMPLE_RATE);
    }

    public static SpeechEngine getSpeechEngine() {
        return mSpeechEngine;
    }

    public static SpeechStreamRecorder getStreamRecorder() {
        return mStreamRecorder;
    }
}
