/*
 * Plain stand-in for the AI server, on 127.0.0.1 at a free port (OkHttp MockWebServer); it is no
 * model. It serves agent/chat as a stream that quotes the query back, history pages of what it has
 * served, a door that takes a pushed message into a domain, the unread socket, and a FunASR-style
 * socket whose final text tells how much audio it heard.
 */
package com.weldemex.aiassistant.stub;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

public class AIServerStub extends Dispatcher {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private final MockWebServer mServer = new MockWebServer();
    private final String mAgentToken;
    private final Map<String, List<Map<String, Object>>> mHistory = new HashMap<>();
    private final Map<String, Integer> mUnread = new LinkedHashMap<>();
    private final List<WebSocket> mWorkers = new CopyOnWriteArrayList<>();
    private final Set<String> mAsrTokens = new HashSet<>();
    private int mNextId;

    public AIServerStub(String agentToken) {
        mAgentToken = agentToken;
    }

    /** Starts the server; returns its base url, ending in "/". */
    public String start() throws IOException {
        mServer.setDispatcher(this);
        mServer.start(InetAddress.getByName("127.0.0.1"), 0);
        return mServer.url("/").toString();
    }

    public void stop() throws IOException {
        mServer.shutdown();
    }

    /** Posts one message (as the server would push it) to this server's own door for a domain. */
    public void push(String domainId, Map<String, Object> message) throws IOException {
        Request request = new Request.Builder()
                .url(mServer.url("/agent/messages").newBuilder().addQueryParameter("domain_id", domainId).build())
                .header("Authorization", "Bearer " + mAgentToken)
                .post(RequestBody.create(GSON.toJson(message), MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
        }
    }

    @NonNull
    @Override
    public synchronized MockResponse dispatch(@NonNull RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String route = request.getMethod() + " " + url.encodedPath();
        if (route.equals("GET /agent/asr/socket")) {
            return mAsrTokens.contains(url.queryParameter("token"))
                    ? new MockResponse().withWebSocketUpgrade(new AsrSocket()) : new MockResponse().setResponseCode(401);
        }
        String token = route.equals("GET /agent_worker") ? url.queryParameter("token")
                : String.valueOf(request.getHeader("Authorization")).replaceFirst("^Bearer ", "");
        if (mAgentToken.isEmpty() || !mAgentToken.equals(token)) {
            return new MockResponse().setResponseCode(401);
        }
        String domainId = url.queryParameter("domain_id");
        switch (route) {
            case "GET /agent_worker":
                return new MockResponse().withWebSocketUpgrade(new WorkerSocket());
            case "POST /agent/chat":
                return chat(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
            case "GET /agent/messages":
                return json(page(domainId, Integer.parseInt(url.queryParameter("limit")), url.queryParameter("before_id")));
            case "POST /agent/messages":
                Map<String, Object> message = GSON.fromJson(request.getBody().readUtf8(), Map.class);
                message.put("id", nextId());
                history(domainId).add(message);
                Integer count = mUnread.remove(domainId);
                mUnread.put(domainId, count == null ? 1 : count + 1);
                for (WebSocket worker : mWorkers) {
                    worker.send(snapshot());
                }
                return json(message);
            case "GET /agent/asr/token":
                String asrToken = UUID.randomUUID().toString();
                mAsrTokens.add(asrToken);
                Map<String, String> tokenData = new HashMap<>();
                tokenData.put("server", "ws://127.0.0.1:" + mServer.getPort() + "/agent/asr/socket");
                tokenData.put("token", asrToken);
                return json(tokenData);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** The reply quotes the query in three deltas, paced by a throttled body; an empty query fails. */
    private MockResponse chat(JsonObject body) {
        String domainId = body.get("domain_id").getAsString();
        String query = body.get("content").getAsString();
        history(domainId).add(message(nextId(), null, "user", "query", query));
        String chatId = "chat-" + nextId();
        StringBuilder stream = new StringBuilder();
        event(stream, "chat.started", message(chatId, chatId, "assistant", "answer", null));
        if (query.trim().isEmpty()) {
            event(stream, "chat.failed", message(chatId, chatId, "assistant", "answer", null));
        } else {
            String answer = "你问的是：**" + query + "**，共 " + query.length() + " 个字。";
            String messageId = nextId();
            int third = (answer.length() + 2) / 3;
            for (int start = 0; start < answer.length(); start += third) {
                event(stream, "message.delta", message(messageId, chatId, "assistant", "answer",
                        answer.substring(start, Math.min(answer.length(), start + third))));
            }
            Map<String, Object> completed = message(messageId, chatId, "assistant", "answer", answer);
            event(stream, "message.completed", completed);
            history(domainId).add(completed);
        }
        event(stream, "done", new HashMap<>());
        return new MockResponse()
                .setHeader("Content-Type", "text/event-stream")
                .setBody(stream.toString())
                .throttleBody(32, 60, TimeUnit.MILLISECONDS);
    }

    private static void event(StringBuilder stream, String name, Map<String, Object> data) {
        stream.append("event: ").append(name).append("\ndata: ").append(GSON.toJson(data)).append("\n\n");
    }

    private static Map<String, Object> message(String id, String chatId, String role, String type, String content) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", id);
        message.put("chat_id", chatId);
        message.put("role", role);
        message.put("type", type);
        message.put("content_type", "text");
        message.put("content", content);
        return message;
    }

    /** Up to limit messages before beforeId (or the newest), oldest first; the domain counts as read. */
    private List<Map<String, Object>> page(String domainId, int limit, String beforeId) {
        mUnread.remove(domainId);
        List<Map<String, Object>> messages = history(domainId);
        int end = messages.size();
        for (int i = 0; beforeId != null && i < messages.size(); i++) {
            if (beforeId.equals(messages.get(i).get("id"))) {
                end = i;
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - limit), end));
    }

    private List<Map<String, Object>> history(String domainId) {
        return mHistory.computeIfAbsent(String.valueOf(domainId), key -> new ArrayList<>());
    }

    private synchronized String snapshot() {
        int total = 0;
        List<Map<String, Object>> counters = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : mUnread.entrySet()) {
            total += entry.getValue();
            Map<String, Object> counter = new LinkedHashMap<>();
            counter.put("domain_id", entry.getKey());
            counter.put("count", entry.getValue());
            counters.add(counter);
        }
        Map<String, Object> snapshot = new LinkedHashMap<>();
        snapshot.put("total", total);
        snapshot.put("counters", counters);
        return GSON.toJson(snapshot);
    }

    private synchronized String nextId() {
        return "m" + (++mNextId);
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(GSON.toJson(body));
    }

    /** Answers a close from the client, so that the server can shut down. */
    private static class ClosingSocket extends WebSocketListener {
        @Override
        public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            webSocket.close(1000, null);
        }
    }

    private class WorkerSocket extends ClosingSocket {
        @Override
        public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
            mWorkers.add(webSocket);
            webSocket.send(snapshot());
        }

        @Override
        public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            mWorkers.remove(webSocket);
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
            mWorkers.remove(webSocket);
        }
    }

    /** Counts the PCM (16 kHz, 16 bit) it gets; the end of speech answers with a final text. */
    private static class AsrSocket extends ClosingSocket {
        private long mAudioBytes;

        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
            mAudioBytes += bytes.size();
        }

        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            if (message.has("is_speaking") && !message.get("is_speaking").getAsBoolean()) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("mode", "2pass-offline");
                result.put("text", "听到" + mAudioBytes / 32 + "毫秒语音");
                result.put("is_final", true);
                webSocket.send(GSON.toJson(result));
            }
        }
    }
}
