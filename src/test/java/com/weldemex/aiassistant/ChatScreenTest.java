package com.weldemex.aiassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.aiassistant.AIConst.SSEEventType;
import com.weldemex.aiassistant.entity.AIMessage;
import com.weldemex.aiassistant.http.APIRequest;

import org.junit.Test;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.noties.markwon.core.spans.StrongEmphasisSpan;

public class ChatScreenTest extends HostTestBase {

    private static AIMessage lastRow(AIMessageListActivity activity) {
        return rows(activity).get(rows(activity).size() - 1);
    }

    private static void waitForCompleted(AIMessageListActivity activity) {
        waitFor(() -> SSEEventType.MESSAGE_COMPLETED.equals(lastRow(activity).getEvent()));
    }

    @Test
    public void sentTextEndsInACompletedMarkdownReply() {
        AIMessageListActivity activity = launch("chat", null);
        assertEquals(AIConst.AI_NAME, ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());

        send(activity, "勾股定理");
        assertEquals(2, rows(activity).size());
        assertEquals(4, rows(activity).get(0).getItemType());
        assertEquals(0, lastRow(activity).getItemType());
        waitForCompleted(activity);

        assertEquals("你问的是：**勾股定理**，共 4 个字。", lastRow(activity).getContent());
        CharSequence shown = shownText(activity, 1, R.id.tv_content);
        assertEquals("你问的是：勾股定理，共 4 个字。", shown.toString());
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), StrongEmphasisSpan.class).length);

        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendingWhileAReplyStreamsStopsThatReply() {
        AIMessageListActivity activity = launch("stop", null);
        send(activity, "一个很长很长很长很长很长很长很长的问题");
        waitFor(() -> SSEEventType.MESSAGE_DELTA.equals(lastRow(activity).getEvent()));
        AIMessage stopped = lastRow(activity);

        send(activity, "下一个问题");
        assertEquals(SSEEventType.MESSAGE_COMPLETED, stopped.getEvent());
        waitForCompleted(activity);
        assertEquals(4, rows(activity).size());
        assertTrue(stopped.getContent().endsWith("\n\n**已停止回答**"));
        assertFalse(stopped.getContent().contains("个字"));
    }

    @Test
    public void failedRequestsEndTheirOwnReply() {
        AIAssistantSDK.setAgentToken("stale-token");
        AIMessageListActivity activity = launch("failed", null);
        send(activity, "你好");
        waitForCompleted(activity);
        assertEquals("\n\n请求失败：HTTP 401", lastRow(activity).getContent());

        AIAssistantSDK.setAgentToken(TOKEN);
        send(activity, " ");
        waitFor(() -> SSEEventType.CHAT_STARTED.equals(lastRow(activity).getEvent()));
        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        list.scrollToPosition(3);
        idle();
        assertEquals(0, list.findViewHolderForAdapterPosition(3).getItemViewType());
        waitFor(() -> SSEEventType.CHAT_FAILED.equals(lastRow(activity).getEvent()));
        TextView failed = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_content);
        assertEquals("服务器生成消息失败", failed.getText().toString().trim());
    }

    @Test
    public void historyPagesUpFetchAndComeBackFromTheCache() throws IOException {
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> message = new HashMap<>();
            message.put("role", "assistant");
            message.put("content_type", "text");
            message.put("content", "历史 " + i);
            server.push("history", message);
        }
        AIMessageListActivity activity = launch("history", null);
        waitFor(() -> rows(activity).size() == AIConst.DEFAULT_LIMIT);
        assertEquals("历史 6", rows(activity).get(0).getContent());
        assertTrue(rows(activity).get(0).isFromList());

        ((RecyclerView) activity.findViewById(R.id.rv_message_list)).scrollToPosition(0);
        waitFor(() -> rows(activity).size() == 25);
        assertEquals("历史 1", rows(activity).get(0).getContent());
        assertEquals("历史 25", rows(activity).get(24).getContent());

        activity.finish();
        server.push("history", new HashMap<>());
        AIMessageListActivity reopened = launch("history", null);
        sleep(300);
        idle();
        assertEquals(25, rows(reopened).size());
        assertEquals("历史 1", shownText(reopened, 0, R.id.tv_content).toString());
    }

    @Test
    public void linksInACompletedReplyOpenTheHostActivities() {
        AIAssistantSDK.setPackageName("com.host.app");
        AIAssistantSDK.setLessonRouter("com.host.app.LessonActivity");
        AIAssistantSDK.setWebViewRouter("com.host.app.WebActivity");
        AIAssistantSDK.setSchoolUrl("https://school.example/");
        AIMessageListActivity activity = launch("links", null);
        send(activity, "[第三课](course/12/task/345) [新闻](https://news.example/today)");
        waitForCompleted(activity);

        TextView content = ((RecyclerView) activity.findViewById(R.id.rv_message_list))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        Spanned text = (Spanned) content.getText();
        links[text.getSpanStart(links[0]) < text.getSpanStart(links[1]) ? 0 : 1].onClick(content);
        Intent lesson = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.host.app/.LessonActivity", lesson.getComponent().flattenToShortString());
        assertEquals("https://school.example/course/12/task/345", lesson.getStringExtra("url"));
        links[text.getSpanStart(links[0]) < text.getSpanStart(links[1]) ? 1 : 0].onClick(content);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.host.app.WebActivity", web.getComponent().getClassName());
        assertEquals("https://news.example/today", web.getStringExtra("url"));
    }

    @Test
    public void cardsShowTheirTitleAndDescription() throws IOException {
        Map<String, Object> answerCard = new HashMap<>();
        answerCard.put("role", "assistant");
        answerCard.put("type", "answer");
        answerCard.put("content_type", "card");
        answerCard.put("content", "{\"title\": \"学习计划\", \"description\": \"本周三节课\"}");
        server.push("cards", answerCard);
        Map<String, Object> pushCard = new HashMap<>(answerCard);
        pushCard.put("type", "push");
        pushCard.put("content", "{\"title\": \"今日推荐\", \"description\": \"几何入门\", \"image\": \"" + AISDKParams.AI_SERVER_URL + "card.png\"}");
        server.push("cards", pushCard);

        AIMessageListActivity activity = launch("cards", null);
        waitFor(() -> rows(activity).size() == 2);
        assertEquals(2, rows(activity).get(0).getItemType());
        assertEquals("学习计划", shownText(activity, 0, R.id.tv_card_title).toString());
        assertEquals("本周三节课", shownText(activity, 0, R.id.tv_card_content).toString());
        assertEquals(3, rows(activity).get(1).getItemType());
        assertEquals("今日推荐", shownText(activity, 1, R.id.tv_card_title).toString());
        assertEquals("几何入门", shownText(activity, 1, R.id.tv_card_content).toString());
        View image = ((RecyclerView) activity.findViewById(R.id.rv_message_list))
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image);
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    @Test
    public void itemTypesFollowRoleAndContentType() {
        String[][] cases = {
                {"{\"role\": \"user\", \"content_type\": \"card\"}", "4"},
                {"{\"role\": \"assistant\", \"content_type\": \"text\"}", "1"},
                {"{\"role\": \"assistant\", \"content_type\": \"card\", \"type\": \"push\"}", "3"},
                {"{\"role\": \"assistant\", \"content_type\": \"card\", \"type\": \"answer\"}", "2"},
                {"{\"role\": \"assistant\", \"event\": \"chat.started\"}", "0"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], Integer.parseInt(c[1]), APIRequest.GSON.fromJson(c[0], AIMessage.class).getItemType());
        }
        assertEquals("", APIRequest.GSON.fromJson(cases[4][0], AIMessage.class).getTextContent());
    }
}
