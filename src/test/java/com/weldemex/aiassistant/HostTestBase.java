package com.weldemex.aiassistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.weldemex.aiassistant.adpter.AIMessageAdapter;
import com.weldemex.aiassistant.entity.AIMessage;
import com.weldemex.aiassistant.entity.AISocketMessage;
import com.weldemex.aiassistant.stub.AIServerStub;
import com.weldemex.aiassistant.util.AIUnreadMessageCache;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host app's part for each test: the AI server stand-in on loopback, Utils.init and the
 * agent token, then the chat screen as launch asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    protected static final String TOKEN = "host-token";

    protected AIServerStub server;
    protected Application app;

    @Before
    public void startHost() throws IOException {
        server = new AIServerStub(TOKEN);
        // The server starts on a free port, so each test gets a new server with no history or
        // unread counts, and the SDK reads this url for all its requests and sockets.
        AISDKParams.AI_SERVER_URL = server.start();
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The unread cache is static, so it gets an empty message here; otherwise counters from an
        // earlier test would carry into this one.
        AIUnreadMessageCache.replace(new AISocketMessage());
        // This must equal the server's token: the server answers 401 to any other token and to an
        // empty one.
        AIAssistantSDK.setAgentToken(TOKEN);
    }

    @After
    public void stopHost() throws IOException {
        // The SDK is cleared before shutdown so its sockets close while the server can still
        // answer the close handshake.
        AIAssistantSDK.clear();
        server.stop();
    }

    /** AIAssistantSDK.launch, then the activity that it asked the system to start. */
    protected AIMessageListActivity launch(String domainId, String audioEngine) {
        AIAssistantConfig config = new AIAssistantConfig();
        config.setDomainId(domainId);
        if (audioEngine != null) {
            config.setAudioEngine(audioEngine);
        }
        AIAssistantSDK.launch(config);
        // launch only asks the system to start the activity; Robolectric records that intent, so
        // the activity is built from it and taken through setup.
        return Robolectric.buildActivity(AIMessageListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    protected static void send(AIMessageListActivity activity, String text) {
        ((TextView) activity.findViewById(R.id.et_message_text)).setText(text);
        // The send icon shows only while the field has text, so the text must be set before the
        // click.
        activity.findViewById(R.id.iv_send_text).performClick();
    }

    protected static List<AIMessage> rows(AIMessageListActivity activity) {
        return adapter(activity).getData();
    }

    protected static AIMessageAdapter adapter(AIMessageListActivity activity) {
        return (AIMessageAdapter) ((RecyclerView) activity.findViewById(R.id.rv_message_list)).getAdapter();
    }

    /** The text that the row at this position shows in the given view. */
    protected static CharSequence shownText(AIMessageListActivity activity, int position, int viewId) {
        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        // A row that is off screen has no view holder, so it is scrolled into view and laid out
        // before the holder is looked up.
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline is needed because sockets and worker threads run in real time, not
        // on the paused main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            sleep(20);
        }
        // One more idle runs any tasks posted together with the change that met the condition.
        idle();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting it go on after a short sleep.
            throw new AssertionError(e);
        }
    }
}
