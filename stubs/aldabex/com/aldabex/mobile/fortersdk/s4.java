// Stand-in for the fraud-prevention SDK's (com.aldabex.mobile.fortersdk) classes that the tree's copy of the SDK lacks
// and no registry here serves: only what the app's start-up calls.
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;

/** Builds the SDK configuration for a mobile UID. */
public final class s4 {
    private s4() {
    }

    public static AldabexSDKConfiguration a(String mobileUid) {
        return new AldabexSDKConfiguration(new ConfigValues());
    }
}
