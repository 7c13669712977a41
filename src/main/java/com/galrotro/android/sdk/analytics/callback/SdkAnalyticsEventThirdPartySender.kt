package com.galrotro.android.sdk.analytics.callback

/**
 * Sender of events to the third party client provided by the SDK integrator
 */
internal interface SdkAnalyticsEventThirdPartySender
