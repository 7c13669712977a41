/*
 * Public contract for the third party analytics client, with a nested Callback type that declares
 * no members.
 */
package com.galrotro.android.sdk.analytics.callback

public interface SdkAnalyticsThirdPartyClient {
    public interface Callback
}
