/*
 * Stand-in for the Facebook SDK's GraphUser: the signed-in user that LoginButton hands to its
 * callback. The SDK only checks it for null, so it carries nothing.
 */
package com.facebook.model;

/**
 * Declares no getters, unlike the Facebook SDK's GraphUser.
 */
public interface GraphUser {
}
