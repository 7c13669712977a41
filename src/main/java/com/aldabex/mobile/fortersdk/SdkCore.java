package com.aldabex.mobile.fortersdk;

import android.util.Log;

import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;

/**
 * Process-wide SDK state. Read configuration under the instance lock.
 */
public final class SdkCore {
    public static final SdkCore instance = new SdkCore();

    /** Null until a configuration has been received. */
    public AldabexSDKConfiguration configuration;

    private SdkCore() {
    }

    /**
     * Reports an SDK error. There is no report endpoint here, so it goes to the log.
     */
    public void reportError(String message, String stackTrace) {
        Log.e("Aldabex", message + "\n" + stackTrace);
    }
}
