package com.weldemex.aiassistant.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.weldemex.aiassistant.AIAssistantConfig;
import com.weldemex.aiassistant.AIAssistantSDK;
import com.weldemex.aiassistant.AIConst;
import com.weldemex.aiassistant.AIMessageListActivity;
import com.weldemex.aiassistant.AISDKParams;
import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.adpter.AIMessageAdapter;
import com.weldemex.aiassistant.stub.AIServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A host app's part, run under Robolectric against the AI server stand-in: set up the SDK, open
 * the chat, ask one question and print what the chat screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        AIServerStub server = new AIServerStub("host-example-token");
        AISDKParams.AI_SERVER_URL = server.start();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);

        AIAssistantSDK.setAgentToken("host-example-token");
        AIAssistantSDK.init();
        AIAssistantConfig config = new AIAssistantConfig();
        config.setDomainId("example");
        AIAssistantSDK.launch(config);

        // The system would start the activity that launch asked for; Robolectric does it here.
        AIMessageListActivity activity = Robolectric.buildActivity(AIMessageListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView input = activity.findViewById(R.id.et_message_text);
        input.setText("什么是勾股定理？");
        activity.findViewById(R.id.iv_send_text).performClick();

        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        AIMessageAdapter adapter = (AIMessageAdapter) list.getAdapter();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!AIConst.SSEEventType.MESSAGE_COMPLETED.equals(adapter.getData().get(adapter.getData().size() - 1).getEvent())
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("header: " + ((TextView) activity.findViewById(R.id.tv_nickname)).getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + texts(list.getChildAt(i)).trim());
        }
        AIAssistantSDK.clear();
        server.stop();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
