/*
 * Plain stand-in for the Volcengine speech SDK's engine, which no registry reachable here serves.
 * It has only the members that this library calls and recognises no speech: a start (1000) checks
 * RECORD_AUDIO, fed audio is counted, and a finish-talking (1100) answers once, off the main thread,
 * with a final result (1204) whose text tells how much audio it heard, unless a stop (2001) comes first.
 */
package com.bytedance.speech.speechengine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SpeechEngine {

    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private final Context mContext;
    private final SpeechListener mListener;
    private final Map<String, Object> mOptions = new HashMap<>();
    private boolean mTalking;
    private long mFedBytes;
    private int mSession;

    public SpeechEngine(Context context, SpeechListener listener) {
        mContext = context;
        mListener = listener;
    }

    public synchronized void setOptionBoolean(String key, boolean value) {
        mOptions.put(key, value);
    }

    public synchronized void setOptionInt(String key, int value) {
        mOptions.put(key, value);
    }

    public synchronized void feedAudio(byte[] data, int len) {
        if (mTalking) {
            mFedBytes += len;
        }
    }

    public int sendDirective(int directive, String data) {
        switch (directive) {
            case 1000:
                if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    return -700;
                }
                synchronized (this) {
                    mSession++;
                    mTalking = true;
                    mFedBytes = 0;
                }
                send(1001, "{}");
                return 0;
            case 1100:
                final int session;
                synchronized (this) {
                    if (!mTalking) {
                        return 0;
                    }
                    mTalking = false;
                    session = mSession;
                }
                new Thread(() -> deliverResult(session)).start();
                return 0;
            case 2001:
                synchronized (this) {
                    mSession++;
                    mTalking = false;
                }
                return 0;
            default:
                return -1;
        }
    }

    private void deliverResult(int session) {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            return;
        }
        long durationMs;
        synchronized (this) {
            if (session != mSession) {
                return;
            }
            Object rate = mOptions.get("sample_rate");
            durationMs = mFedBytes * 1000 / (2L * (rate instanceof Integer ? (Integer) rate : 16000));
        }
        send(1204, "{\"result\":{\"text\":\"听到" + durationMs + "毫秒语音\"},\"audio_info\":{\"duration\":" + durationMs + "}}");
    }

    private void send(int type, String json) {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        mListener.onSpeechMessage(type, bytes, bytes.length);
    }
}
