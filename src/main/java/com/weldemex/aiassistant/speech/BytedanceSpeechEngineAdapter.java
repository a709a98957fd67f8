/*
 * Drives the SpeechEngine held by AsrUtil. startRecording sets options, stops the engine, then
 * starts it again and, on success, starts the AsrUtil stream recorder. A failed directive or a
 * refused microphone permission is reported through onError. stopRecording sends directives chosen
 * by isSend and then stops that recorder.
 */
package com.weldemex.aiassistant.speech;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.speech.speechengine.SpeechEngine;

import java.util.List;

public class BytedanceSpeechEngineAdapter implements SpeechEngineAdapter {

    private static final String TAG = "BytedanceSpeechEngineAdapter";

    @Override
    public void startRecording(Context activity, Runnable onError) {
        Log.i(TAG, "配置启动参数.");

        // Options are set before the engine is stopped and restarted below, so the new session
        // starts with them, including asr_auto_stop set to false.
        AsrUtil.configOptionalParams();
        AsrUtil.getSpeechEngine().setOptionBoolean("asr_auto_stop", false);

        Log.i(TAG, "关闭引擎（同步）");
        Log.i(TAG, "Directive: DIRECTIVE_SYNC_STOP_ENGINE");
        // The engine is stopped synchronously before each start, so a session that is still
        // running ends first; a nonzero return aborts without starting.
        int ret = AsrUtil.getSpeechEngine().sendDirective(2001, "");
        if (ret != 0) {
            Log.e(TAG, "send directive syncstop failed, " + ret);

            if (onError != null) onError.run();
            return;
        }
        Log.i(TAG, "启动引擎");
        Log.i(TAG, "Directive: DIRECTIVE_START_ENGINE");
        ret = AsrUtil.getSpeechEngine().sendDirective(1000, "");
        // -700: the engine lacks the recording permission
        if (ret == -700) {
            // The stream recorder is not started on this path; when permission is denied, a toast
            // is shown and onError runs.
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {

                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                    ToastUtils.showShort("录音权限被拒绝");
                    if (onError != null) onError.run();
                }
            }).request();
        } else {
            if (ret != 0) {
                Log.e(TAG, "send directive start failed, " + ret);

                if (onError != null) onError.run();
            } else {
                // The stream recorder starts only after the engine has accepted the start
                // directive with a return of 0.
                AsrUtil.getStreamRecorder().Start();
            }
        }
    }

    @Override
    public void stopRecording(boolean isSend) {
        Log.i(TAG, "AsrTouch: Finish");
        Log.i(TAG, "Directive: DIRECTIVE_FINISH_TALKING");
        // Directive 1100 is sent first in both cases; the second directive depends on isSend, and
        // the recorder is stopped last.
        AsrUtil.getSpeechEngine().sendDirective(1100, "");
        if (isSend) {
            AsrUtil.getSpeechEngine().sendDirective(1100, "");
        } else {
            AsrUtil.getSpeechEngine().sendDirective(2001, "");
        }
        AsrUtil.getStreamRecorder().Stop();
    }

    @Override
    public SpeechEngine getSpeechEngine() {
        return AsrUtil.getSpeechEngine();
    }

    @Override
    public void setAsrResultListener(AsrResultListener asrResultListener) {

    }
}
