package com.weldemex.aiassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldemex.aiassistant.entity.AISocketMessage;
import com.weldemex.aiassistant.http.APIRequest;
import com.weldemex.aiassistant.util.AIUnreadMessageCache;

import org.junit.Test;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UnreadCountersTest extends HostTestBase {

    /**
     * The server stores the message, adds one to that domain's unread count and sends a new
     * snapshot to every open worker socket.
     */
    private void pushText(String domainId) throws IOException {
        Map<String, Object> message = new HashMap<>();
        message.put("role", "assistant");
        message.put("content_type", "text");
        message.put("content", "新的提醒");
        server.push(domainId, message);
    }

    @Test
    public void pushedMessagesMoveTheCountersAndOpeningTheDefaultDomainReadsIt() throws IOException {
        AIAssistantSDK.init();
        pushText("math");
        pushText("physics");
        pushText("physics");
        // Counts are math 1 and physics 2, so the total is 3. Physics is both the larger count and
        // the last push.
        waitFor(() -> AIUnreadMessageCache.getTotalUnread() == 3);
        assertEquals("physics", AIUnreadMessageCache.getDefaultDomainId());

        AIMessageListActivity activity = launch("", null);
        // Opening the default domain drops its 2 from the cache at once, before the history loads:
        // 3 − 2 = 1.
        assertEquals(1, AIUnreadMessageCache.getTotalUnread());
        // The two rows are the two physics pushes; math's message stays unread.
        waitFor(() -> rows(activity).size() == 2);
        assertEquals("新的提醒", rows(activity).get(1).getContent());
    }

    @Test
    public void noTokenOpensNoSocketAndClearClosesIt() throws IOException {
        AIAssistantSDK.setAgentToken("");
        AIAssistantSDK.init();
        pushText("math");
        // The 500 ms gives an open socket time to deliver, so a total of 0 shows that none was
        // opened.
        sleep(500);
        assertEquals(0, AIUnreadMessageCache.getTotalUnread());

        AIAssistantSDK.setAgentToken(TOKEN);
        AIAssistantSDK.init();
        pushText("math");
        // The first push still counted on the server, and the snapshot sent when the socket opens
        // carries it. The second push makes 2.
        waitFor(() -> AIUnreadMessageCache.getTotalUnread() == 2);
        AIAssistantSDK.clear();
        AIAssistantSDK.init();
        pushText("math");
        sleep(500);
        // The third push makes the server count 3, but no socket reaches the cache after clear, so
        // the cache keeps 2.
        assertEquals(2, AIUnreadMessageCache.getTotalUnread());
    }

    @Test
    public void removeUnreadClampsAtZeroAndOtherDomainsAreFound() {
        // The total is 2 while math alone counts 5, so the removal would give 2 − 5 = −3; it is
        // clamped to 0.
        AIUnreadMessageCache.replace(APIRequest.GSON.fromJson(
                "{\"total\": 2, \"counters\": [{\"domain_id\": \"math\", \"count\": 5}, {\"domain_id\": \"art\", \"count\": 1}]}",
                AISocketMessage.class));
        assertTrue(AIUnreadMessageCache.isAnotherDomainId("math"));
        AIUnreadMessageCache.removeUnread("math");
        assertEquals(0, AIUnreadMessageCache.getTotalUnread());
        assertEquals("art", AIUnreadMessageCache.getDefaultDomainId());
        assertFalse(AIUnreadMessageCache.isAnotherDomainId("art"));
        // An unknown domain changes nothing and does not throw.
        AIUnreadMessageCache.removeUnread("unknown");
        assertEquals(0, AIUnreadMessageCache.getTotalUnread());
    }
}
