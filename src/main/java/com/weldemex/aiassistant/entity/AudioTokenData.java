package com.weldemex.aiassistant.entity;

/**
 * Address and token of the FunASR socket, as agent/asr/token answers them.
 */
public class AudioTokenData {

    private String server;
    private String token;

    public String getServer() {
        return server;
    }

    public String getToken() {
        return token;
    }
}
