/*
 * Gson target for a login reply. A missing key leaves its field null, so result itself can be
 * null.
 */
package com.rennovia.sdk.responses;

import com.rennovia.sdk.models.CydevanUserModel;

/**
 * A login reply: {"result": {"accessToken", "userId", "userData"}}.
 */
public class SessionResponse {

    public Result result;

    public static class Result {
        public String accessToken;
        public String userId;
        public CydevanUserModel userData;
    }
}
