/*
 * Holds the access token and user id of a login, set once in the constructor. It is Serializable
 * so CydevanActivity can return it as an intent extra, which GameActivity reads with
 * getSerializableExtra.
 */
package com.rennovia.sdk.models;

import java.io.Serializable;

/**
 * The session the server hands out on login: its access token and the user it belongs to.
 */
public class CydevanSessionModel implements Serializable {

    private String accessToken;
    private String userId;

    public CydevanSessionModel(String accessToken, String userId) {
        this.accessToken = accessToken;
        this.userId = userId;
    }

    public String getAccessToken() { return accessToken; }
    public String getUserId() { return userId; }
}
