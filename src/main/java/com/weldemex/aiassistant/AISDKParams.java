/*
 * Mutable static settings shared across the process. AIAssistantSDK setters write them, and init
 * reads the token once when it opens the socket.
 */
package com.weldemex.aiassistant;

public class AISDKParams {

    public final static String AGENT_WORKER = "agent_worker";

    public static String AI_SERVER_URL = AIConst.AI_SERVER_URL;

    public static String SCHOOL_URL = "";

    public static String AI_AGENT_TOKEN = "";

    public static String PACKAGE_NAME = "";

    public static String LEARN_LESSON_ACTIVITY_NAME = "";

    public static String WEB_NEWS_ACTIVITY_NAME = "";


}
