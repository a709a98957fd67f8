/*
 * An OkHttp server-sent-events listener base whose only addition is a public client id; the
 * no-argument constructor leaves that id null.
 */
package com.weldemex.aiassistant;

import okhttp3.sse.EventSourceListener;

public class AIEventSourceListener  extends EventSourceListener {

    public String mClientId;

    public AIEventSourceListener(){

    }

    public AIEventSourceListener(String clientId){
        mClientId = clientId;
    }

}
