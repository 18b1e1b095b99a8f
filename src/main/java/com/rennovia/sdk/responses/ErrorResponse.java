/*
 * Gson target for a failed reply; error stays null when the JSON lacks it.
 */
package com.rennovia.sdk.responses;

import com.rennovia.sdk.models.ErrorModel;

/**
 * A failed server reply: {"error": {"code", "subcode", "message"}}.
 */
public class ErrorResponse {
    public ErrorModel error;
}
