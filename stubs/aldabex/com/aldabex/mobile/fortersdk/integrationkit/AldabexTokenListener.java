// Stand-in for the fraud-prevention SDK's (com.aldabex.mobile.fortersdk) classes that the tree's copy of the SDK lacks
// and no registry here serves: only what the app's start-up calls.
package com.aldabex.mobile.fortersdk.integrationkit;

import com.aldabex.mobile.shared.Listener;

/** Told of each token the SDK publishes; offline none is published. */
public class AldabexTokenListener implements Listener {
    @Override
    public void onDataReceived(Object data) {
    }
}
