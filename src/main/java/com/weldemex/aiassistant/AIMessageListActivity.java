package com.weldemex.aiassistant;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.weldemex.aiassistant.AIConst.AIMessageStatus;
import com.weldemex.aiassistant.adpter.AIMessageAdapter;
import com.weldemex.aiassistant.databinding.ActivityAiMessageListBinding;
import com.weldemex.aiassistant.entity.AIMessage;
import com.weldemex.aiassistant.http.APIRequest;
import com.weldemex.aiassistant.http.SSEClient;
import com.weldemex.aiassistant.http.SingleObserver;
import com.weldemex.aiassistant.speech.AsrUtil;
import com.weldemex.aiassistant.speech.BytedanceSpeechEngineAdapter;
import com.weldemex.aiassistant.speech.FunAsrEngineAdapter;
import com.weldemex.aiassistant.util.AIMessageCache;
import com.weldemex.aiassistant.util.AIUnreadMessageCache;
import com.weldemex.aiassistant.widget.AIMessageDialogBox;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Response;
import okhttp3.sse.EventSource;

/**
 * The chat screen of one domain: its messages (kept in AIMessageCache) and the input box.
 */
public class AIMessageListActivity extends AppCompatActivity implements AIMessageDialogBox.AIMessageBoxListener {

    private ActivityAiMessageListBinding binding;
    private AIMessageAdapter mAdapter;
    private final APIRequest mApiRequest = new APIRequest();
    private String mDomainId;

    public static void launch(AIAssistantConfig config) {
        ActivityUtils.startActivity(new Intent(Utils.getApp(), AIMessageListActivity.class)
                .putExtra(AIConst.AI_CONFIG, config));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAiMessageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AIAssistantConfig config = (AIAssistantConfig) getIntent().getSerializableExtra(AIConst.AI_CONFIG);
        mDomainId = StringUtils.isEmpty(config.getDomainId())
                ? AIUnreadMessageCache.getDefaultDomainId() : config.getDomainId();
        AIUnreadMessageCache.removeUnread(mDomainId);

        binding.tvNickname.setText(AIConst.AI_NAME);
        binding.ivClose.setOnClickListener(v -> finish());

        mAdapter = new AIMessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        binding.rvMessageList.setLayoutManager(layoutManager);
        binding.rvMessageList.setAdapter(mAdapter);
        // The adapter shows the cache's own list, so what is sent and received stays cached.
        boolean isCached = !AIMessageCache.get(mDomainId).isEmpty();
        if (!isCached) {
            AIMessageCache.add(mDomainId, new ArrayList<>());
        }
        mAdapter.setNewInstance(AIMessageCache.get(mDomainId));
        // Earlier pages exist only above a fetched page; a list that starts with what was sent has none.
        mAdapter.getUpFetchModule().setUpFetchEnable(isCached && mAdapter.getData().get(0).isFromList());
        mAdapter.getUpFetchModule().setOnUpFetchListener(() -> loadMessages(mAdapter.getData().get(0).getId()));
        if (!isCached) {
            loadMessages(null);
        }

        binding.aiMessageBox.setListener(this);
        if (StringUtils.equals(config.getAudioEngine(), AIConst.AudioEngine.VOLCENGINE)) {
            AsrUtil.initEngine(this, binding.aiMessageBox);
            binding.aiMessageBox.setSpeechEngineAdapter(new BytedanceSpeechEngineAdapter());
        } else {
            binding.aiMessageBox.setSpeechEngineAdapter(new FunAsrEngineAdapter(this));
        }
    }

    /**
     * Fetches the page before beforeId (the newest page when null) and puts it above the list.
     */
    private void loadMessages(String beforeId) {
        mAdapter.getUpFetchModule().setUpFetching(true);
        mApiRequest.getMessages(mDomainId, AIConst.DEFAULT_LIMIT, beforeId).subscribe(new SingleObserver<List<AIMessage>>() {
            @Override
            public void onNext(@NonNull List<AIMessage> messages) {
                runOnUiThread(() -> {
                    for (AIMessage message : messages) {
                        message.setFromList(true);
                    }
                    AIMessageCache.push(mDomainId, messages);
                    mAdapter.notifyItemRangeInserted(0, messages.size());
                    mAdapter.getUpFetchModule().setUpFetchEnable(messages.size() >= AIConst.DEFAULT_LIMIT);
                    mAdapter.getUpFetchModule().setUpFetching(false);
                });
            }

            @Override
            public void onError(@NonNull Throwable e) {
                runOnUiThread(() -> mAdapter.getUpFetchModule().setUpFetching(false));
            }
        });
    }

    /**
     * Sends a typed or recognised text; a reply still streaming is stopped first.
     */
    @Override
    public void sendText(String text, boolean isAudio, long audioDuration) {
        runOnUiThread(() -> {
            stopAnswer();
            String clientId = UUID.randomUUID().toString();
            AIMessage sendMessage = new AIMessage();
            sendMessage.setClientId(clientId);
            sendMessage.setRole("user");
            sendMessage.setType(AIConst.MessageType.QUERY);
            sendMessage.setContentType(AIConst.ContentType.TEXT);
            sendMessage.setContent(text);
            mAdapter.addSendMessage(sendMessage);
            AIMessage loadingMessage = new AIMessage();
            loadingMessage.setClientId(clientId);
            loadingMessage.setRole("assistant");
            loadingMessage.setEvent(AIMessageStatus.MESSAGE_LOADING);
            mAdapter.addReceivedMessage(loadingMessage);
            binding.aiMessageBox.setCurrentSSEClient(new SSEClient(mDomainId, AIConst.PRE_MESSAGE_TYPE.TEXT, text,
                    new AIEventSourceListener(clientId) {
                        @Override
                        public void onEvent(@NonNull EventSource eventSource, @Nullable String id,
                                            @Nullable String type, @NonNull String data) {
                            AIMessage message = APIRequest.GSON.fromJson(data, AIMessage.class);
                            message.setEvent(type);
                            message.setClientId(mClientId);
                            runOnUiThread(() -> mAdapter.addReceivedMessage(message));
                        }

                        @Override
                        public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t,
                                              @Nullable Response response) {
                            String reason = response != null && !response.isSuccessful()
                                    ? "HTTP " + response.code() : String.valueOf(t == null ? null : t.getMessage());
                            runOnUiThread(() -> mAdapter.updateChatException(mClientId, "\n\n请求失败：" + reason));
                        }
                    }));
        });
    }

    @Override
    protected void onDestroy() {
        stopAnswer();
        super.onDestroy();
    }

    /**
     * Cancels the current stream and marks the newest reply that is still answering as stopped.
     */
    private void stopAnswer() {
        binding.aiMessageBox.stopAnswer();
        mAdapter.stopAnswer();
    }
}
