/*
 * Shared constants: the server base URL, the endpoint paths used with it, the JSON media type for
 * request bodies, and the string values that AIMessageAdapter compares against a message's event
 * and content type. Nested classes group the values by the message field they belong to.
 */
package com.weldemex.aiassistant;

import okhttp3.MediaType;

public class AIConst {
    public static final String AI_SERVER_URL = " https://ai.assistant.example/";

    /**
     * MediaType.get parses the string once at class load; a malformed value would fail there
     * rather than at request time.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * These paths have no leading slash, since the base URL ends with one.
     */
    public static final String API_CHAT = "agent/chat";

    public static final String API_MESSAGES = "agent/messages";

    public static final String API_ASR_TOKEN = "agent/asr/token";

    public static final String AI_CONFIG = "ai_config";

    public static final String AI_NAME = "小知老师";

    public static final int DEFAULT_LIMIT = 20;

    public static final class AudioEngine{
        public static final String FUN = "fun";

        public static final String VOLCENGINE = "volcengine";

    }

    public static final class ContentType{

        public static final String TEXT = "text";
        public static final String CARD = "card";

    }

    public static final class MessageType{

        public static final String PROLOGUE = "prologue";

        public static final String QUERY = "query";

        public static final String ANSWER = "answer";

        public static final String FEEDBACK = "feedback";

        public static final String PUSH = "push";

    }

    public static final class WorkFlowType{

        public static final String PLAN_GENERATE_CONFIG = "plan.getGenerateConfig";
        public static final String PLAN_GENERATE = "plan.generate";
        public static final String PLAN_PREVIEW = "plan.preview";
        public static final String QUESTION_ANALYSIS = "teacher.question.analysis";
        public static final String QUESTION_IDEA = "teacher.question.idea";

    }

    /**
     * This is a client-side event value, not one of the stream event names below. The adapter
     * gives it to the placeholder row appended before chat.started arrives, and later searches for
     * it to promote that row.
     */
    public static final class AIMessageStatus{

        public static final String MESSAGE_LOADING = "message.loading";//消息加载中

    }

    /**
     * The adapter acts on chat.started, message.delta, message.completed and chat.failed. It
     * treats chat.completed and done as no-ops, so a row is finished by message.completed and not
     * by the end of the stream.
     */
    public static final class SSEEventType{

        public static final String CHAT_STARTED = "chat.started";       //会话开始
        public static final String CHAT_FAILED = "chat.failed";         //会话失败
        public static final String MESSAGE_DELTA = "message.delta";     //消息增量输出
        public static final String MESSAGE_COMPLETED = "message.completed"; //消息输出完成
        public static final String CHAT_COMPLETED = "chat.completed";   //会话结束
        public static final String DONE = "done";    //流输出完全结束

    }

    public static final class PRE_MESSAGE_TYPE{

        public static final String TEXT = "text";   //普通用户入参
        public static final String ANALYSIS = "analysis";   //题目分析
        public static final String IDEA = "idea";   //题目讲解思路

    }

}
