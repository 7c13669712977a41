/*
 * Sets the connect timeout of an HTTPS connection from the SDK configuration and the retry state
 * of one request. The first attempt, with a retry count of zero, uses the configured initial
 * socket timeout, or 5000 ms when there is no configuration. Each later attempt multiplies the
 * timeout stored on the request by one plus the configured backoff multiplier. The new value is
 * written back to the request, so the growth compounds across retries.
 */
package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.HttpsURLConnectionCallback;
import com.aldabex.mobile.common.network.NetworkHelper;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;
import com.aldabex.mobile.fortersdk.ConfigValues;
import com.aldabex.mobile.fortersdk.NetworkConfig;
import com.aldabex.mobile.fortersdk.SdkConfigKey;
import com.aldabex.mobile.fortersdk.SdkCore;
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;

import javax.net.ssl.HttpsURLConnection;

public final class ConnectionTimeoutCallback extends HttpsURLConnectionCallback {
    public final NetworkHelper networkHelper;
    public final BaseNetworkRequest request;

    @Override
    public final void preConnection(HttpsURLConnection httpsURLConnection) {
        NetworkHelper networkHelper = this.networkHelper;
        BaseNetworkRequest baseNetworkRequest = this.request;
        NetworkConfig networkConfiguration = networkHelper.mNetworkConfiguration;
        SdkCore sdkCore = SdkCore.instance;
        AldabexSDKConfiguration aldabexSDKConfiguration;
        // SdkCore.configuration is read under the SdkCore instance's lock, and read again before
        // each later use, so each value comes from the configuration current at that moment.
        synchronized (sdkCore) {
            aldabexSDKConfiguration = sdkCore.configuration;
        }
        // A missing configuration or a configuration without this key gives 1.0. A
        // malformed value makes Float.valueOf throw.
        float backoffMultiplier;
        if (aldabexSDKConfiguration != null) {
            ConfigValues configValues = aldabexSDKConfiguration.mConfigurationValues;
            String string = (String) configValues.values.get(SdkConfigKey.NETWORK_TIMEOUT_BACKOFF_MULTIPLIER);
            backoffMultiplier = string != null ? Float.valueOf(string).floatValue() : 1.0F;
        } else {
            backoffMultiplier = 1.0F;
        }

        synchronized (sdkCore) {
            aldabexSDKConfiguration = sdkCore.configuration;
        }
        // getInt is used only when a configuration exists; otherwise 5000 ms is the starting
        // timeout.
        int initialTimeout = aldabexSDKConfiguration != null
                ? aldabexSDKConfiguration.mConfigurationValues.getInt(SdkConfigKey.NETWORK_INITIAL_SOCKET_TIMEOUT)
                : 5000;

        int retries = baseNetworkRequest.mRetriesCount.get();
        float timeout = baseNetworkRequest.mCurrentSocketTimeoutMs;
        // Example with the default multiplier 1.0 and an initial 5000 ms: retry 0 sets 5000, retry
        // 1 gives 5000 + 1.0 × 5000 = 10000, and retry 2 gives 20000. A negative count keeps the
        // stored value.
        if (retries == 0) {
            timeout = initialTimeout;
        } else if (retries > 0) {
            // Grow the timeout on each retry by the backoff multiplier
            timeout += backoffMultiplier * timeout;
        }
        // Storing the float keeps fractions between retries; only the value passed to
        // setConnectTimeout is rounded to whole milliseconds.
        baseNetworkRequest.mCurrentSocketTimeoutMs = timeout;
        httpsURLConnection.setConnectTimeout(Math.round(timeout));

        synchronized (sdkCore) {
            aldabexSDKConfiguration = sdkCore.configuration;
        }
        if (aldabexSDKConfiguration != null) {
            aldabexSDKConfiguration.mConfigurationValues.getInt(SdkConfigKey.NETWORK_MAX_RETRIES);
        }
    }

    public ConnectionTimeoutCallback(NetworkHelper networkHelper, BaseNetworkRequest baseNetworkRequest) {
        this.networkHelper = networkHelper;
        this.request = baseNetworkRequest;
    }
}
