// Stand-in for the fraud-prevention SDK's (com.aldabex.mobile.fortersdk) classes that the tree's copy of the SDK lacks
// and no registry here serves: only what the app's start-up calls.
package com.aldabex.mobile.fortersdk;

import android.app.Application;

import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;

/** The SDK's entry point; offline it keeps the configuration and sends no event. */
public final class AldabexSDK {
    public static final AldabexSDK b = new AldabexSDK();

    private AldabexSDK() {
    }

    /** Starts the SDK with the given configuration. */
    public void a(AldabexSDKConfiguration configuration, Application application) {
        SdkCore.instance.configuration = configuration;
    }

    /** Tracks an event; nothing is sent offline. */
    public void d(m2 event) {
    }
}
