package com.weldemex.aiassistant;

import java.io.Serializable;

/**
 * What the host hands to launch: the domain to open (empty: the default unread domain) and the
 * speech engine (AIConst.AudioEngine).
 */
public class AIAssistantConfig implements Serializable {

    private String domainId = "";
    private String audioEngine = AIConst.AudioEngine.FUN;

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getAudioEngine() {
        return audioEngine;
    }

    public void setAudioEngine(String audioEngine) {
        this.audioEngine = audioEngine;
    }
}
