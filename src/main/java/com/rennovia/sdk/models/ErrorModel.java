/*
 * Plain fields that Gson fills from a reply's error object.
 */
package com.rennovia.sdk.models;

/**
 * The "error" object of a server reply. ErrorHandler maps code and subcode to its texts.
 */
public class ErrorModel {
    public int code;
    public int subcode;
    public String message;
}
