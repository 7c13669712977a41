package com.aldabex.mobile.fortersdk;

/**
 * Settings the SDK is started with.
 */
public final class FTRSdkConfig {
    public final NetworkConfig networkConfig;

    public FTRSdkConfig(NetworkConfig networkConfig) {
        this.networkConfig = networkConfig;
    }
}
