/*
 * Value type for one tracked event, stamped with the current time when it is constructed; the user
 * is attached later with setUser.
 */
package com.rennovia.sdk.models;

/**
 * One tracking event: its message (action name or error code), its type, the time it happened in
 * seconds and the user it happened to. Kept as is in the tracking queue.
 */
public class TrackingModel {

    public enum MessageType {
        ERROR,
        ACTION,
        REGISTRATION,
        LOGIN
    }

    private String message;
    private MessageType type;
    private long time;
    /**
     * Null until setUser is called.
     */
    private CydevanUserModel user;

    public TrackingModel(String message, MessageType type) {
        this.message = message;
        this.type = type;
        // Integer division truncates: 12,999 ms gives 12 s.
        this.time = System.currentTimeMillis() / 1000;
    }

    public String getMessage() { return message; }
    public MessageType getType() { return type; }
    public long getTime() { return time; }
    public CydevanUserModel getUser() { return user; }
    public void setUser(CydevanUserModel user) { this.user = user; }
}
