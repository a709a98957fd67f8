/*
 * Streams microphone audio to a speech recognition server over a WebSocket and collects the
 * recognized text. The constructor fetches a token that builds the server URL. startRecording
 * requests permissions, creates the AudioRecord and starts a thread that opens the socket, sends a
 * configuration message, then forwards PCM chunks until stopRecording clears isRecording. The
 * socket listener merges partial and final text and, when isSend is true, passes the result and
 * the measured duration to the registered listener. Flags and text fields are shared between the
 * caller, the recording thread and the socket callbacks.
 */
package com.weldemex.aiassistant.speech;

import android.Manifest;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bytedance.speech.speechengine.SpeechEngine;
import com.weldemex.aiassistant.entity.AudioTokenData;
import com.weldemex.aiassistant.http.APIRequest;
import com.weldemex.aiassistant.http.SingleObserver;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunAsrEngineAdapter implements SpeechEngineAdapter{

    private final static String TAG = "FunAsrEngineAdapter";
    private static final String DEFAULT_HOST = "wss://asr.example?token=";
    private static final String MODE = "2pass";
    /**
     * getMessage splits this on commas and trims each part to get the JSON array [5, 10, 5].
     */
    private static final String CHUNK_SIZE = "5, 10, 5";
    private static final int CHUNK_INTERVAL = 10;
    /**
     * 1920 bytes of 16-bit mono audio at 16000 Hz is 960 samples, or 60 ms: 16000 samples/s × 2
     * bytes = 32000 bytes/s, and 1920 / 32000 = 0.06 s. This value is both the AudioRecord buffer
     * size and the read size for each chunk.
     */
    private static final int SEND_SIZE = 1920;
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private AudioRecord audioRecord;
    private boolean isRecording = false;
    private boolean isSend = false;
    private WebSocket webSocket;
    /**
     * allAsrText accumulates the 2pass-offline results, and asrText holds the online text received
     * since the last offline result; the reported text is always allAsrText followed by asrText.
     */
    private String allAsrText = "";
    private String asrText = "";
    private AsrResultListener asrResultListener;
    private final APIRequest apiRequest;

    /**
     * Wall-clock milliseconds: the start time is taken when permission is granted, and the
     * duration is taken when the read loop exits.
     */
    private long mAudioStartTime;
    private long mAudioDuration;

    private String asrHost = "";

    /**
     * One entry per line, in the form word, space, weight; getMessage turns these into a
     * word-to-weight map.
     */
    private String hotWords = "阿里巴巴 20\n" + "达摩院 20\n" + "星河漫步 20\n";

    public FunAsrEngineAdapter(Context context) {
        this.apiRequest = new APIRequest();
        apiRequest.getAsrToken().subscribe(new SingleObserver<AudioTokenData>() {
            @Override
            public void onNext(AudioTokenData audioTokenData) {
                if (audioTokenData != null) {
                    // asrHost stays empty until this asynchronous token call succeeds; recording
                    // before then builds a request from an empty URL.
                    asrHost = String.format("%s?token=%s", audioTokenData.getServer(), audioTokenData.getToken());
                }
            }
        });
    }

    @Override
    public void startRecording(Context activity, Runnable onError) {
        // The flag is set before the permission outcome is known, so a denial leaves it true until
        // stopRecording clears it.
        isRecording = true;
        try {
            PermissionUtils.permissionGroup("MICROPHONE", "STORAGE")
                    .callback(new PermissionUtils.FullCallback() {
                        @RequiresPermission(Manifest.permission.RECORD_AUDIO)
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            allAsrText = "";
                            asrText = "";
                            // 初始化AudioRecord
                            audioRecord = new AudioRecord(
                                    MediaRecorder.AudioSource.MIC,
                                    SAMPLE_RATE,
                                    CHANNEL,
                                    AUDIO_FORMAT,
                                    SEND_SIZE
                            );
                            // 开始录音
                            Thread recordingAudioThread = new Thread(() -> {
                                try {
                                    setAudioData(onError);
                                } catch (Exception e) {
                                    Log.e(TAG, "Error in setAudioData", e);
                                    if (onError != null)
                                        ActivityUtils.getTopActivity().runOnUiThread(onError);
                                }
                            });
                            // The start time is taken just before the thread launches, so the
                            // duration also covers building the client and opening the socket on
                            // that thread.
                            mAudioStartTime = System.currentTimeMillis();
                            recordingAudioThread.start();
                            audioRecord.startRecording();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                            if (onError != null)
                                onError.run();
                        }
                    }).request();
        } catch (IllegalStateException e) {
            // This handler only sees exceptions thrown while this method runs; errors on the
            // recording thread go through that thread's own catch instead.
            Log.e(TAG, "Failed to initialize AudioRecord", e);
            if (onError != null)
                onError.run();
        }
    }

    @Override
    public synchronized void stopRecording(boolean isSend) {
        // Clearing the flag ends the read loop, which then sends the end-of-speech message. The
        // recorder is released here, under the same lock as the thread's start, and the loop reads
        // through its own copy of audioRecord. The final text reaches the listener only when isSend
        // is true.
        this.isSend = isSend;
        isRecording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    @Override
    public SpeechEngine getSpeechEngine() {
        return null;
    }

    @Override
    public void setAsrResultListener(AsrResultListener asrResultListener) {
        this.asrResultListener = asrResultListener;
    }

    /**
     * Runs on the recording thread and blocks until isRecording is false: a config message first,
     * then binary audio chunks, then is_speaking false. A socket failure is reported through onError.
     */
    private void setAudioData(Runnable onError) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        // A new client and socket are built for each recording session, and the socket is kept in
        // the field for the rest of the session.
        Request request = new Request.Builder().url(asrHost).build();

        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
                Log.d(TAG, "WebSocket连接成功");
            }

            @Override
            public void onMessage(@NonNull WebSocket webSocket, @NonNull String message) {
                Log.d(TAG, "WebSocket接收到消息: " + message);
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String text = jsonObject.getString("text");
                    // getString and getBoolean throw when their key is missing, so a reply without
                    // text or is_final is only logged and leaves the socket open.
                    boolean isFinal = jsonObject.getBoolean("is_final");

                    if (!text.isEmpty()) {
                        String mode = jsonObject.getString("mode");
                        // Worked case: online replies "he" then "llo" make asrText "hello"; a
                        // 2pass-offline reply "Hello." then clears asrText and is appended to
                        // allAsrText, so the combined text becomes "Hello." instead of repeating
                        // the words.
                        if (mode.equals("2pass-offline")) {
                            asrText = "";
                            allAsrText = allAsrText + text;
                        } else {
                            asrText = asrText + text;
                        }
                        Log.d(TAG, "语音【连续】识别结果: " + allAsrText + asrText);

                        // The result goes out only for a final reply with non-empty text, after
                        // stopRecording(true), with a listener registered; a final reply with
                        // empty text delivers nothing.
                        if (isFinal && isSend && asrResultListener != null) {
                            asrResultListener.onAsrResult(allAsrText + asrText, mAudioDuration);
                            Log.d(TAG, "语音【最终】识别结果: " + allAsrText + asrText);
                        }
                    }

                    if (isFinal) {
                        // Code 1000 is the normal WebSocket closure, used here once the server
                        // marks a reply as final.
                        webSocket.close(1000, "关闭WebSocket连接");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing message", e);
                }
            }

            @Override
            public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                Log.d(TAG, "WebSocket关闭连接: " + reason);
            }

            @Override
            public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
                Log.d(TAG, "WebSocket连接失败: " + t.getMessage());
                // Connection errors are moved to the UI thread of the top activity before onError
                // runs.
                if (onError != null)
                    ActivityUtils.getTopActivity().runOnUiThread(onError);
            }
        });

        // The configuration is queued before any audio chunk, and OkHttp sends queued messages in
        // order, so the server gets it first.
        String msg = getMessage(true);
        Log.d(TAG, "WebSocket发送消息: " + msg);
        webSocket.send(msg);

        synchronized (this) {
            if (audioRecord != null) {
                audioRecord.startRecording();
            }
        }
        byte[] buffer = new byte[SEND_SIZE];
        AudioRecord record;
        while (isRecording && (record = audioRecord) != null) {
            int readSize = record.read(buffer, 0, SEND_SIZE);
            // read can return 0 or a negative error code, for example once stopRecording has
            // released the recorder; only positive counts are sent, and only the bytes actually
            // read.
            if (readSize > 0) {
                ByteString audioData = ByteString.of(buffer, 0, readSize);
                webSocket.send(audioData);
            }
        }
        // Reached once isRecording is false or the recorder is gone; the is_speaking false message
        // follows the last chunk, and the server's final reply then closes the socket.
        mAudioDuration = System.currentTimeMillis() - mAudioStartTime;
        JSONObject obj = new JSONObject();
        obj.put("is_speaking", false);
        webSocket.send(obj.toString());
    }

    private String getMessage(boolean isSpeaking) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("mode", MODE);
            JSONArray jsonArray = new JSONArray();
            // Example: "5, 10, 5" splits into "5", " 10" and " 5", which trim and parse to [5, 10,
            // 5].
            String[] chunkItems = CHUNK_SIZE.split(",");
            for (String item : chunkItems) {
                jsonArray.put(Integer.parseInt(item.trim()));
            }
            obj.put("chunk_size", jsonArray);
            obj.put("chunk_interval", CHUNK_INTERVAL);
            obj.put("wav_name", "default");

            if (!hotWords.isEmpty()) {
                JSONObject json = new JSONObject();
                String[] hotWordsArr = hotWords.split("\n");
                for (String hotWord : hotWordsArr) {
                    if (hotWord.isEmpty()) {
                        Log.w(TAG, "hotWords为空");
                        continue;
                    }
                    // A line such as word 20 becomes the key word with value 20; lines without
                    // exactly one space are skipped, and a non-numeric weight throws, which makes
                    // the method return an empty string.
                    String[] hotWordArr = hotWord.split(" ");
                    if (hotWordArr.length != 2) {
                        Log.w(TAG, "hotWords格式不正确");
                        continue;
                    }
                    json.put(hotWordArr[0], Integer.parseInt(hotWordArr[1]));
                }
                // The hotword map is embedded as a JSON string, not as a nested object.
                obj.put("hotwords", json.toString());
            }

            obj.put("wav_format", "pcm");
            obj.put("is_speaking", isSpeaking);
            return obj.toString();
        } catch (Exception e) {
            // Any exception yields an empty string, which setAudioData still sends as the first
            // message.
            Log.e(TAG, "Error creating message", e);
            return "";
        }
    }
}
