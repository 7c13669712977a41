package com.aldabex.mobile.fortersdk;

/**
 * Keys of the remote SDK configuration values.
 */
public enum SdkConfigKey {
    NETWORK_TIMEOUT_BACKOFF_MULTIPLIER,
    NETWORK_INITIAL_SOCKET_TIMEOUT,
    NETWORK_MAX_RETRIES
}
