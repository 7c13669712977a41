/*
 * Internal class that fills both the public client role and the internal event sender role.
 */
package com.galrotro.android.sdk.analytics.callback

internal class SdkAnalyticsThirdPartyClientImpl : SdkAnalyticsThirdPartyClient,
    SdkAnalyticsEventThirdPartySender
