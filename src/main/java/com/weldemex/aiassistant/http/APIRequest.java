package com.weldemex.aiassistant.http;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.weldemex.aiassistant.AIConst;
import com.weldemex.aiassistant.AISDKParams;
import com.weldemex.aiassistant.entity.AIMessage;
import com.weldemex.aiassistant.entity.AudioTokenData;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls of the AI server. Each answer arrives on an io thread.
 */
public class APIRequest {

    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    public static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * A request to the given url of the AI server, carrying the agent token.
     */
    static Request.Builder request(HttpUrl url) {
        return new Request.Builder()
                .url(url)
                .header("Authorization", "Bearer " + AISDKParams.AI_AGENT_TOKEN);
    }

    public static HttpUrl url(String path) {
        return HttpUrl.get(AISDKParams.AI_SERVER_URL + path);
    }

    /**
     * One page of the domain's messages, oldest first; beforeId null for the newest page.
     */
    public Observable<List<AIMessage>> getMessages(String domainId, int limit, String beforeId) {
        HttpUrl.Builder url = url(AIConst.API_MESSAGES).newBuilder()
                .addQueryParameter("domain_id", domainId)
                .addQueryParameter("limit", String.valueOf(limit));
        if (beforeId != null) {
            url.addQueryParameter("before_id", beforeId);
        }
        return get(url.build(), new TypeToken<List<AIMessage>>() {}.getType());
    }

    public Observable<AudioTokenData> getAsrToken() {
        return get(url(AIConst.API_ASR_TOKEN), AudioTokenData.class);
    }

    private <T> Observable<T> get(HttpUrl url, Type type) {
        return Observable.<T>fromCallable(() -> {
            try (Response response = CLIENT.newCall(request(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return GSON.fromJson(response.body().charStream(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
