package com.weldemex.aiassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.weldemex.aiassistant.entity.AIMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

public class VoiceInputTest extends HostTestBase {

    /**
     * Counts reads across the whole test, including every pass of a loop; 0 means the microphone
     * was never read.
     */
    private final AtomicInteger mReads = new AtomicInteger();

    /** A microphone that gives silence in real time: 32 bytes a millisecond at 16 kHz. */
    @Before
    public void plugInMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                mReads.incrementAndGet();
                // 16 000 samples × 2 bytes / 1000 = 32 bytes per ms, so a 3200-byte read takes 100
                // ms and the audio length follows real time.
                sleep(sizeInBytes / 32);
                return sizeInBytes;
            }
        });
    }

    @After
    public void unplugMicrophone() {
        // The source is static, so it must be cleared or later tests would read from it.
        ShadowAudioRecord.clearSource();
    }

    private static void touch(View view, int action, float y) {
        // y is relative to the button; a negative y is above it, where a release cancels.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Voice mode, then presses the speak button and keeps it down for this long. */
    private View press(AIMessageListActivity activity, long millis) {
        activity.findViewById(R.id.iv_radio).performClick();
        View speakButton = activity.findViewById(R.id.tv_speak_button);
        assertEquals(View.VISIBLE, speakButton.getVisibility());
        touch(speakButton, MotionEvent.ACTION_DOWN, 10);
        // This advances the paused looper clock, so whether the delayed start runs depends only on
        // millis and not on real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return speakButton;
    }

    /** Holds the speak button past the 500 ms start delay for about a second. */
    private View holdToTalk(AIMessageListActivity activity) {
        // 600 ms passes the 500 ms start delay; the real second then lets the recording thread
        // read about 32 000 bytes.
        View speakButton = press(activity, 600);
        sleep(1000);
        return speakButton;
    }

    /** RECORD_AUDIO, and the storage group that FunAsrEngineAdapter also asks for. */
    private void grantMicrophone() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static long sentCount(AIMessageListActivity activity) {
        return rows(activity).stream().filter(row -> "user".equals(row.getRole())).count();
    }

    private void assertHoldAndReleaseSendsText(String audioEngine) {
        grantMicrophone();
        AIMessageListActivity activity = launch("voice-" + audioEngine, audioEngine);
        sleep(300);
        View speakButton = holdToTalk(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_convert_text_box).getVisibility());
        // While converting, the message box is 180 dp high and returns to 80 dp on release. Both
        // are checked in dp, within 1, so screen density does not matter.
        assertEquals(180, activity.findViewById(R.id.ai_message_box).getLayoutParams().height
                / activity.getResources().getDisplayMetrics().density, 1);

        touch(speakButton, MotionEvent.ACTION_UP, 10);
        assertEquals(80, activity.findViewById(R.id.ai_message_box).getLayoutParams().height
                / activity.getResources().getDisplayMetrics().density, 1);
        assertEquals(View.VISIBLE, speakButton.getVisibility());
        waitFor(() -> !rows(activity).isEmpty());
        AIMessage sent = rows(activity).get(0);
        assertEquals("user", sent.getRole());
        // Both engines give bytes / 32 ms, so 32 000 bytes read as 1000 ms. The 500 floor leaves
        // room for a slow thread start.
        assertTrue(sent.getContent(), sent.getContent().matches("听到\\d{3,4}毫秒语音"));
        assertTrue(Integer.parseInt(sent.getContent().replaceAll("\\D", "")) >= 500);
    }

    @Test
    public void holdAndReleaseSendsTheFunAsrText() {
        assertHoldAndReleaseSendsText(AIConst.AudioEngine.FUN);
    }

    @Test
    public void holdAndReleaseSendsTheVolcengineText() {
        assertHoldAndReleaseSendsText(AIConst.AudioEngine.VOLCENGINE);
    }

    @Test
    public void aSecondFunAsrHoldOnTheSameScreenSendsAgain() {
        grantMicrophone();
        AIMessageListActivity activity = launch("voice-twice", AIConst.AudioEngine.FUN);
        sleep(300);
        touch(holdToTalk(activity), MotionEvent.ACTION_UP, 10);
        waitFor(() -> sentCount(activity) == 1);
        // The second hold on the same screen must start a new recording and send a second message.
        touch(holdToTalk(activity), MotionEvent.ACTION_UP, 10);
        waitFor(() -> sentCount(activity) == 2);
    }

    @Test
    public void aTapShorterThanTheStartDelayLeavesTheMicrophoneClosed() {
        grantMicrophone();
        for (String audioEngine : new String[]{AIConst.AudioEngine.FUN, AIConst.AudioEngine.VOLCENGINE}) {
            AIMessageListActivity activity = launch("voice-tap-" + audioEngine, audioEngine);
            sleep(300);
            // The release comes at 150 ms, before the 500 ms delay. The looper clock and real time
            // then run well past it, so a start that was not cancelled would have fired.
            touch(press(activity, 150), MotionEvent.ACTION_UP, 10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            sleep(1000);
            idle();
            assertTrue(rows(activity).isEmpty());
            // mReads is not reset between engines, so 0 here after the second pass covers both.
            assertEquals(audioEngine, 0, mReads.get());
        }
    }

    @Test
    public void aReleaseRightAfterTheStartDelayStillSendsTheFunAsrText() {
        grantMicrophone();
        AIMessageListActivity activity = launch("voice-quick", AIConst.AudioEngine.FUN);
        sleep(300);
        // Exactly 500 ms runs the delayed start at its deadline; a release right after it must
        // still send.
        touch(press(activity, 500), MotionEvent.ACTION_UP, 10);
        waitFor(() -> sentCount(activity) == 1);
    }

    @Test
    public void aDroppedFunAsrSocketShowsTheFailureAndTheReleaseClosesTheMicrophone() throws IOException {
        grantMicrophone();
        AIMessageListActivity activity = launch("voice-drop", AIConst.AudioEngine.FUN);
        sleep(300);
        View speakButton = holdToTalk(activity);
        // Shutting the server down drops the ASR socket in the middle of the hold.
        server.stop();
        waitFor(() -> activity.findViewById(R.id.ll_convert_text_box).getVisibility() == View.GONE);
        touch(speakButton, MotionEvent.ACTION_UP, 10);
        // A read already under way may finish in these 200 ms. No new reads in the next 300 ms
        // shows the microphone is closed.
        sleep(200);
        int reads = mReads.get();
        sleep(300);
        assertEquals(reads, mReads.get());
    }

    @Test
    public void slidingUpShowsTheCancelHintAndSendsNothing() {
        grantMicrophone();
        AIMessageListActivity activity = launch("voice-slide", null);
        sleep(300);
        View speakButton = holdToTalk(activity);
        TextView hint = activity.findViewById(R.id.tv_press_hint);
        touch(speakButton, MotionEvent.ACTION_MOVE, -50);
        assertEquals(activity.getString(R.string.press_up), hint.getText().toString());
        touch(speakButton, MotionEvent.ACTION_MOVE, 10);
        assertEquals(activity.getString(R.string.press_down), hint.getText().toString());
        touch(speakButton, MotionEvent.ACTION_MOVE, -50);
        touch(speakButton, MotionEvent.ACTION_UP, -50);
        // Recording did run, so the empty list comes from the cancel and not from missing audio.
        assertTrue(mReads.get() > 0);
        sleep(1000);
        idle();
        assertTrue(rows(activity).isEmpty());
    }

    @Test
    public void withoutRecordAudioNoRecordingStarts() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        for (String audioEngine : new String[]{AIConst.AudioEngine.FUN, AIConst.AudioEngine.VOLCENGINE}) {
            AIMessageListActivity activity = launch("voice-denied-" + audioEngine, audioEngine);
            sleep(300);
            touch(holdToTalk(activity), MotionEvent.ACTION_UP, 10);
            sleep(500);
            idle();
            assertTrue(rows(activity).isEmpty());
        }
        // Counted over both engines; no read may happen while RECORD_AUDIO is denied.
        assertEquals(0, mReads.get());
    }

    @Test
    public void typingSwitchesBetweenSendAndVoiceIcons() {
        AIMessageListActivity activity = launch("modes", null);
        View radio = activity.findViewById(R.id.iv_radio);
        View sendText = activity.findViewById(R.id.iv_send_text);
        assertEquals(View.VISIBLE, radio.getVisibility());
        ((TextView) activity.findViewById(R.id.et_message_text)).setText("你好");
        assertEquals(View.GONE, radio.getVisibility());
        assertEquals(View.VISIBLE, sendText.getVisibility());

        ((TextView) activity.findViewById(R.id.et_message_text)).setText("");
        // The field must be empty for the voice icon to show again before it is clicked.
        radio.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.et_message_text).getVisibility());
        activity.findViewById(R.id.iv_keyboard).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_message_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_speak_button).getVisibility());
    }
}
