package com.weldemex.aiassistant.speech;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.bytedance.speech.speechengine.SpeechEngine;

/**
 * Reads 16 kHz mono PCM from the microphone on its own thread and feeds it to the engine.
 */
public class SpeechStreamRecorder {

    static final int SAMPLE_RATE = 16000;

    private final SpeechEngine mSpeechEngine;
    private volatile boolean mRunning;
    private Thread mWorker;

    SpeechStreamRecorder(SpeechEngine speechEngine) {
        mSpeechEngine = speechEngine;
    }

    @SuppressLint("MissingPermission")
    public void Start() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        recorder.startRecording();
        mRunning = true;
        mWorker = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            while (mRunning) {
                int read = recorder.read(buffer, 0, bufferSize);
                if (read > 0) {
                    mSpeechEngine.feedAudio(buffer, read);
                }
            }
            recorder.stop();
            recorder.release();
        });
        mWorker.start();
    }

    public void Stop() {
        mRunning = false;
        if (mWorker != null) {
            try {
                mWorker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mWorker = null;
        }
    }
}
