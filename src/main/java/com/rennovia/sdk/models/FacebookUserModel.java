/*
 * Two plain public string fields with no behaviour of their own.
 */
package com.rennovia.sdk.models;

/**
 * One Facebook friend who plays this game: the friend's Facebook id and game user id.
 */
public class FacebookUserModel {
    public String id;
    public String userId;
}
