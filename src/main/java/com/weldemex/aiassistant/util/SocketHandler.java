package com.weldemex.aiassistant.util;

import androidx.annotation.NonNull;

import com.weldemex.aiassistant.AISDKParams;
import com.weldemex.aiassistant.entity.AISocketMessage;
import com.weldemex.aiassistant.http.APIRequest;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The agent worker socket: every snapshot it sends replaces the unread counters.
 */
public class SocketHandler {

    private static WebSocket mWebSocket;

    public static synchronized void initSocket(String token) {
        close();
        HttpUrl url = APIRequest.url(AISDKParams.AGENT_WORKER).newBuilder()
                .addQueryParameter("token", token)
                .build();
        mWebSocket = APIRequest.CLIENT.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
                AIUnreadMessageCache.replace(APIRequest.GSON.fromJson(text, AISocketMessage.class));
            }
        });
    }

    public static synchronized void close() {
        if (mWebSocket != null) {
            mWebSocket.close(1000, null);
            mWebSocket = null;
        }
    }
}
