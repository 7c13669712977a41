package com.aldabex.mobile.fortersdk;

/**
 * Network settings of the SDK.
 */
public final class NetworkConfig {
    /** How many times a failed request is sent again. */
    public final int maxRetries;

    public NetworkConfig(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
