/*
 * Static entry points that write host-app settings into AISDKParams' shared fields and start or
 * stop the socket through SocketHandler. Set the agent token before calling init, because init
 * opens the socket only when the token is non-empty; clear empties the token and then closes the
 * socket.
 */
package com.weldemex.aiassistant;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.weldemex.aiassistant.util.SocketHandler;

public class AIAssistantSDK {

    public static void init(){
        if (!StringUtils.isEmpty(AISDKParams.AI_AGENT_TOKEN)) {
            SocketHandler.initSocket(AISDKParams.AI_AGENT_TOKEN);
        }
    }

    public static void setAgentToken(String token){
        AISDKParams.AI_AGENT_TOKEN = token;
    }

    public static void setSchoolUrl(String schoolUrl){
        AISDKParams.SCHOOL_URL = schoolUrl;
    }

    public static void clear(){
        AISDKParams.AI_AGENT_TOKEN = "";
        SocketHandler.close();
    }

    public static void setPackageName(String packageName){
        AISDKParams.PACKAGE_NAME = packageName;
    }

    public static void setLessonRouter(String activityName){
        AISDKParams.LEARN_LESSON_ACTIVITY_NAME = activityName;
    }

    public static void setWebViewRouter(String activityName){
        AISDKParams.WEB_NEWS_ACTIVITY_NAME = activityName;
    }

    public static String getPackageName(){
        // This returns the running application's package name, not the value stored by
        // setPackageName.
        return Utils.getApp().getPackageName();
    }

    public static void launch(AIAssistantConfig config) {
        AIMessageListActivity.launch(config);
    }

}
