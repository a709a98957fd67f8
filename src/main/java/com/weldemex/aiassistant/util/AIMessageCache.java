/*
 * Keeps lists of AIMessage objects per domain id in one static concurrent map, so every caller in
 * the process shares the same cache. add appends newer messages to the end of a domain's list, and
 * push inserts older messages at the front. A domain with no list gets a new ArrayList on its
 * first add or push. get hands back the stored list itself, or an immutable empty list for an
 * unknown id.
 */
package com.weldemex.aiassistant.util;

import com.weldemex.aiassistant.entity.AIMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AIMessageCache {

    private static final Map<String, List<AIMessage>> mMessageCache = new ConcurrentHashMap<>();


    public static int size() {
        return mMessageCache.size();
    }

    public static void add(String domainId, List<AIMessage> messages) {
        List<AIMessage> curMessages = mMessageCache.get(domainId);
        if (curMessages == null) {
            curMessages = new ArrayList<>();
        }
        curMessages.addAll(messages);
        mMessageCache.put(domainId, curMessages);
    }

    public static void add(String domainId, AIMessage message) {
        List<AIMessage> curMessages = mMessageCache.get(domainId);
        if (curMessages == null) {
            curMessages = new ArrayList<>();
        }
        curMessages.add(message);
        mMessageCache.put(domainId, curMessages);
    }

    public static void push(String domainId, List<AIMessage> olderMessages) {
        List<AIMessage> messages = mMessageCache.get(domainId);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // Inserting at index 0 keeps the batch's own order ahead of what is stored: stored [c, d]
        // plus older [a, b] gives [a, b, c, d].
        messages.addAll(0,olderMessages);
        mMessageCache.put(domainId, messages);
    }

    public static void push(String domainId, AIMessage message) {
        List<AIMessage> messages = mMessageCache.get(domainId);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(0,message);
        mMessageCache.put(domainId, messages);
    }

    public static void remove(String domainId) {
        mMessageCache.remove(domainId);
    }

    /**
     * The live cached list is returned, so a caller's changes show up in the cache, while the
     * empty list returned for an unknown id throws on any modification.
     */
    public static List<AIMessage> get(String domainId) {
        List<AIMessage> messages = mMessageCache.get(domainId);
        if (messages == null) {
            return Collections.emptyList();
        }
        return messages;
    }
}
