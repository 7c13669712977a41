/*
 * Wraps the server-sent ConfigValues; SdkCore holds one, null until a configuration is received.
 */
package com.aldabex.mobile.fortersdk.models;

import com.aldabex.mobile.fortersdk.ConfigValues;

/**
 * The SDK configuration in force.
 */
public final class AldabexSDKConfiguration {
    public final ConfigValues mConfigurationValues;

    public AldabexSDKConfiguration(ConfigValues configurationValues) {
        this.mConfigurationValues = configurationValues;
    }
}
