package com.weldemex.aiassistant.http;

import com.weldemex.aiassistant.AIConst;
import com.weldemex.aiassistant.AIEventSourceListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSources;

/**
 * One chat request: posts the query to the chat endpoint and streams the reply's events to the
 * listener, which carries the request's client id.
 */
public class SSEClient {

    private final EventSource mEventSource;

    public SSEClient(String domainId, String type, String content, AIEventSourceListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("domain_id", domainId);
        body.put("client_id", listener.mClientId);
        body.put("type", type);
        body.put("content", content);
        mEventSource = EventSources.createFactory(APIRequest.CLIENT).newEventSource(
                APIRequest.request(APIRequest.url(AIConst.API_CHAT))
                        .post(RequestBody.create(APIRequest.GSON.toJson(body), AIConst.JSON))
                        .build(),
                listener);
    }

    public void cancel() {
        mEventSource.cancel();
    }
}
