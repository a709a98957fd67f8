/*
 * Custom RelativeLayout for a chat input bar that switches between typed text and hold-to-talk
 * voice input. Typed text is sent to the AIMessageBoxListener from the send button, while
 * recognised speech reaches the same sendText method with isAudio set, either through the
 * SpeechEngineAdapter's ASR listener or through speech-engine callbacks parsed in speechAsrResult.
 * Pressing the speak button grows the bar to 180dp, plays an animation and schedules recording to
 * start after 500 ms. Releasing it cancels a start that has not run yet, stops the adapter and
 * resets the bar to 80dp. The record callbacks use speechEngineAdapter without a null check, so
 * setSpeechEngineAdapter must be called before the speak button is pressed.
 */
package com.weldemex.aiassistant.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.speech.speechengine.SpeechEngine;
import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.databinding.AiMessageDialogBoxBinding;
import com.weldemex.aiassistant.http.SSEClient;
import com.weldemex.aiassistant.speech.AsrUtil;
import com.weldemex.aiassistant.speech.SpeechEngineAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class AIMessageDialogBox extends RelativeLayout implements SpeechEngine.SpeechListener {

    private static final String TAG = "AIMessageDialogBox";

    private AiMessageDialogBoxBinding binding;
    private AIMessageBoxListener listener;
    /**
     * Set from outside and used only by stopAnswer to cancel the stream in progress.
     */
    private SSEClient mCurSSEClient;

    /**
     * Time the user finished talking: it starts at -1, is set on the running touch-up path and
     * reset to 0 once a final result has used it, so only positive values yield a delay.
     */
    private long mFinishTalkingTimestamp = -1;

    public AIMessageDialogBox(Context context) {
        super(context);
        init(context);
    }

    public AIMessageDialogBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AIMessageDialogBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(AIMessageBoxListener listener) {
        this.listener = listener;
    }

    public void setCurrentSSEClient(SSEClient sseClient) {
        mCurSSEClient = sseClient;
    }

    private SpeechEngineAdapter speechEngineAdapter;
    /**
     * Also registers the adapter's ASR callback, which forwards recognised text as audio input
     * with its duration whenever a listener is set.
     */
    public void setSpeechEngineAdapter(SpeechEngineAdapter speechEngineAdapter) {
        this.speechEngineAdapter = speechEngineAdapter;
        this.speechEngineAdapter.setAsrResultListener((text, audioDuration) -> {
            if (listener != null) {
                listener.sendText(text, true, audioDuration);
            }
        });
    }

    private void init(Context context) {

        // Inflating with this view as parent attaches the layout's children directly to this
        // RelativeLayout.
        binding = AiMessageDialogBoxBinding.inflate(LayoutInflater.from(context), this);

        binding.etMessageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-runs after every edit so the send button shows for non-empty text and the
                // microphone button shows when the field is empty.
                setTextInputMode();
            }
        });


        binding.ivRadio.setOnClickListener(v -> setAudioInputMode());

        // Returns to text mode, then opens the soft keyboard and focuses the field so typing can
        // start at once.
        binding.ivKeyboard.setOnClickListener(v -> {
            setTextInputMode();
            KeyboardUtils.showSoftInput(AIMessageDialogBox.this);
            binding.etMessageText.requestFocus();
        });
        binding.ivAudioAnimation.setPadding(0, -120, 0, -120);

        binding.tvSpeakButton.setVoiceButtonListener(new AISpeakButton.VoiceButtonListener() {
            @Override
            public void onRecordStart() {
                Log.d("tvSpeakButton", "onRecordStart: ");

                // The cast below needs this view's parent to be a RelativeLayout, or
                // getLayoutParams throws ClassCastException.
                binding.rlInputBox.setBackgroundResource(R.drawable.bg_input_message_box_record);
                binding.rlFunctionPanel.setVisibility(GONE);
                binding.ivAudioAnimation.setVisibility(VISIBLE);
                binding.tvSpeakButton.setVisibility(GONE);
                binding.llConvertTextBox.setVisibility(VISIBLE);
                binding.ivAudioAnimation.playAnimation();
                RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                params.height = ConvertUtils.dp2px(180);
                setLayoutParams(params);
                setBackgroundColor(ColorUtils.getColor(android.R.color.white));

                // Recording is not started here; it is only scheduled after the UI has switched to
                // the recording look.
                recordBtnTouchDown();
            }

            @Override
            public void onRecordSlide(boolean isSlided) {
                Log.d("tvSpeakButton", "onRecordSlide: " + isSlided);
                // A slid press shows the release hint and a different background, while the
                // send-or-drop choice itself arrives later as isRecord in onRecordStop.
                if (isSlided) {
                    binding.tvPressHint.setText(R.string.press_up);
                    binding.rlInputBox.setBackgroundResource(R.drawable.bg_input_message_box_slided);
                } else {
                    binding.tvPressHint.setText(R.string.press_down);
                    binding.rlInputBox.setBackgroundResource(R.drawable.bg_input_message_box_record);
                }
            }

            @Override
            public void onRecordStop(boolean isRecord) {
                // A delayed start that has not run yet is cancelled. Then isRecord tells the adapter
                // whether to send the recording or drop it, also after a failed start, so that
                // nothing is left recording. The UI is reset either way.
                if (!recordIsRunning) {
                    // recordBtnTouchUp is reached only while the delayed start has not run, where
                    // it removes the pending runnable.
                    recordBtnTouchUp(isRecord);
                }
                if (isRecord) {
                    Log.d("tvSpeakButton", "onRecordStop: 发送录音记录");
                    speechEngineAdapter.stopRecording(true);
                } else {
                    speechEngineAdapter.stopRecording(false);
                    Log.d("tvSpeakButton", "onRecordStop: 不发送");
                }
                resetUI();
            }
        });

        binding.ivSendText.setOnClickListener(v -> {
            if (listener != null) {
                listener.sendText(binding.etMessageText.getText().toString(), false, 0);
                binding.etMessageText.setText("");
                KeyboardUtils.hideSoftInput(AIMessageDialogBox.this);
            }
        });
    }

    /**
     * A null text counts as non-empty and shows the send button, so an empty string shows the
     * microphone and "hi" shows send; in both cases the keyboard icon and speak button are hidden.
     */
    public void setTextInputMode() {
        if (binding.etMessageText.getText() == null || !binding.etMessageText.getText().toString().isEmpty()) {
            binding.ivRadio.setVisibility(GONE);
            binding.ivSendText.setVisibility(VISIBLE);
        } else {
            binding.ivRadio.setVisibility(VISIBLE);
            binding.ivSendText.setVisibility(GONE);
        }
        binding.ivKeyboard.setVisibility(GONE);
        binding.etMessageText.setVisibility(VISIBLE);
        binding.tvSpeakButton.setVisibility(GONE);
    }

    /**
     * 切换为音频输入（按住说话）模式
     */
    public void setAudioInputMode() {
        binding.ivRadio.setVisibility(GONE);
        binding.ivSendText.setVisibility(GONE);
        binding.ivKeyboard.setVisibility(VISIBLE);
        binding.etMessageText.setVisibility(GONE);
        binding.tvSpeakButton.setVisibility(VISIBLE);
        KeyboardUtils.hideSoftInput(AIMessageDialogBox.this);
    }

    /**
     * Does nothing when no SSE client has been set.
     */
    public void stopAnswer() {
        if (mCurSSEClient != null) {
            mCurSSEClient.cancel();
        }
    }

    /**
     * Undoes every change onRecordStart made, including the 180dp height and white background, and
     * is also run on the UI thread when a recording fails to start.
     */
    private void resetUI() {
        binding.rlInputBox.setBackgroundResource(R.drawable.bg_input_message_box_normal);
        binding.rlFunctionPanel.setVisibility(VISIBLE);
        binding.ivAudioAnimation.setVisibility(GONE);
        binding.tvSpeakButton.setVisibility(VISIBLE);
        binding.ivAudioAnimation.cancelAnimation();
        binding.llConvertTextBox.setVisibility(GONE);
        RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
        params.height = ConvertUtils.dp2px(80);
        setLayoutParams(params);
        setBackgroundColor(ColorUtils.getColor(android.R.color.transparent));

    }

    /**
     * Together these track the delayed start: recordRunnable is the pending job, and
     * recordIsRunning is true from when that job runs until the failure callback or the running
     * touch-up path clears it.
     */
    private Handler recordHandler = null;
    private Runnable recordRunnable = null;
    private boolean recordIsRunning = false;

    private void recordBtnTouchDown() {

        recordIsRunning = false;
        // new Handler() binds to the calling thread's Looper, so the start job runs on the same
        // thread as the touch callback.
        recordHandler = new Handler();
        recordRunnable = () -> {
            recordIsRunning = true;
            speechEngineAdapter.startRecording(getContext(), () -> {
                recordIsRunning = false;
                // The failure path clears the flag first, then runs the toast and resetUI on the
                // top activity's UI thread.
                ActivityUtils.getTopActivity().runOnUiThread(() -> {
                    ToastUtils.showShort("录音启动失败");
                    resetUI();
                });
            });
        };
        // Because of the 500 ms delay, a press released before then is cancelled in
        // recordBtnTouchUp and the recorder never starts.
        recordHandler.postDelayed(recordRunnable, 500);
    }

    /**
     * When recording is running, directive 1100 is always sent first, followed by 1100 again when
     * sending or 2001 when discarding, and the stream recorder is stopped last; otherwise any
     * pending start is removed.
     */
    private void recordBtnTouchUp(boolean isSend) {
        if (recordIsRunning) {
            recordIsRunning = false;
            Log.i(TAG, "AsrTouch: Finish");
            mFinishTalkingTimestamp = System.currentTimeMillis();
            Log.i(TAG, "Directive: DIRECTIVE_FINISH_TALKING");
            AsrUtil.getSpeechEngine().sendDirective(1100, "");
            if (isSend) {
                AsrUtil.getSpeechEngine().sendDirective(1100, "");
            } else {
                AsrUtil.getSpeechEngine().sendDirective(2001, "");
            }
            // 关闭麦克风
            AsrUtil.getStreamRecorder().Stop();
        } else if (recordRunnable != null) {
            Log.i(TAG, "AsrTouch: Cancel");
            recordHandler.removeCallbacks(recordRunnable);
            // Clearing the runnable means a second touch-up with no new press has nothing to
            // remove.
            recordRunnable = null;
        }
    }

    /**
     * 处理语音识别结果
     *
     * @param dataString 识别结果 JSON
     * @param isFinal    是否为最终结果
     */
    public void speechAsrResult(String dataString, final boolean isFinal) {
        // For example, a finish time of 10,000 ms and a final result at 10,350 ms give a delay of
        // 350; the timestamp is then zeroed so later results do not measure it again.
        long delay = 0;
        if (isFinal && mFinishTalkingTimestamp > 0) {
            delay = System.currentTimeMillis() - mFinishTalkingTimestamp;
            mFinishTalkingTimestamp = 0;
        }
        // Parsing and the listener call run on the top activity's UI thread, whatever thread
        // delivered the result.
        ActivityUtils.getTopActivity().runOnUiThread(() -> {
            try {
                JSONObject reader = new JSONObject(dataString);
                // A payload without "result" or with empty text is dropped silently.
                if (!reader.has("result")) {
                    return;
                }

                JSONObject result = reader.getJSONObject("result");
                String text = result.getString("text");
                if (text.isEmpty()) {
                    return;
                }
                // audio_info.duration is required, so a payload without it throws JSONException
                // and only a toast with the error message is shown.
                long audioDuration = reader.getJSONObject("audio_info").getLong("duration");

                // Only final results reach the listener; non-final text is just logged by
                // setResultText.
                if (isFinal) {
                    if (listener != null) {
                        listener.sendText(text, true, audioDuration);
                    }
                }
                setResultText(text);
            } catch (JSONException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void setResultText(String text) {
        Log.d(TAG, "setResultText: " + text);
    }

    /**
     * Speech Engine 的回调处理函数
     *
     * @param type 回调类型
     * @param data 回调返回的二进制有效数据
     * @param len  数据长度
     */
    public void onSpeechMessage(int type, byte[] data, int len) {
        // The whole array is decoded with the platform default charset.
        String stdData = new String(data);
        // Only type 1204 passes its data on, to speechAsrResult as a final result; the other
        // listed types are only logged and unlisted types are ignored.
        switch (type) {
            case 1001:
                Log.i(TAG, "Callback: 引擎启动成功: data: " + stdData);
                break;
            case 1002:
                Log.i(TAG, "Callback: 引擎关闭: data: " + stdData);
                break;
            case 1003:
                Log.e(TAG, "Callback: 错误信息: " + stdData);
                break;
            case 2301:
                Log.i(TAG, "Callback: 建连成功: data: " + stdData);
                break;
            case 1201: {
                Log.d(TAG, "Callback: ASR 当前请求的部分结果");
                break;
            }
            case 1204:
                Log.i(TAG, "Callback: ASR 当前请求最终结果");
                speechAsrResult(stdData, true);
                break;
            case 1600: {
                Log.d(TAG, "Callback: 录音音量");
                break;
            }
        }
    }

    /**
     * Typed text is sent with isAudio false and duration 0, and recognised speech with isAudio
     * true and the recognised audio duration.
     */
    public interface AIMessageBoxListener {
        void sendText(String text, boolean isAudio, long audioDuration);
    }
}
