package com.cydevan.allaliensmustdie;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
