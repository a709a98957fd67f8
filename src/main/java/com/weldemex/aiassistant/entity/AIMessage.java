package com.weldemex.aiassistant.entity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weldemex.aiassistant.AIConst.ContentType;
import com.weldemex.aiassistant.AIConst.MessageType;
import com.weldemex.aiassistant.http.APIRequest;

/**
 * One chat message, as the server sends it (JSON in snake_case) and as the list shows it.
 */
public class AIMessage implements MultiItemEntity {

    private String id;
    private String chatId;
    private String clientId;
    private String role;
    private String type;
    private String event;
    private String content;
    private String contentType;
    private String rating;
    private boolean fromList;

    /**
     * 0 loading (no content type yet), 1 text, 2 answer card, 3 push card, 4 sent by the user.
     */
    @Override
    public int getItemType() {
        if (StringUtils.equals(role, "user")) {
            return 4;
        }
        if (StringUtils.equals(contentType, ContentType.TEXT)) {
            return 1;
        }
        if (StringUtils.equals(contentType, ContentType.CARD)) {
            return StringUtils.equals(type, MessageType.PUSH) ? 3 : 2;
        }
        return 0;
    }

    public String getTextContent() {
        return content == null ? "" : content;
    }

    public CardContent getCardContent() {
        return APIRequest.GSON.fromJson(content, CardContent.class);
    }

    public void copyFromDeltaMessage(AIMessage message) {
        copyState(message);
        content = getTextContent() + message.getTextContent();
    }

    public void copyFromCompletedMessage(AIMessage message) {
        copyState(message);
        content = message.getContent();
    }

    private void copyState(AIMessage message) {
        id = message.getId();
        chatId = message.getChatId();
        event = message.getEvent();
        type = message.getType();
        contentType = message.getContentType();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getRating() {
        return rating;
    }

    public boolean isFromList() {
        return fromList;
    }

    public void setFromList(boolean fromList) {
        this.fromList = fromList;
    }

    public static class CardContent {

        private String title;
        private String description;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
