/*
 * Lets CydevanActivity notify the current screen about a back press.
 */
package com.rennovia.sdk.fragments;

/**
 * A screen that CydevanActivity tells about the back button before it goes back.
 */
public interface ICydevanFragment {
	void onBackButton();
}
