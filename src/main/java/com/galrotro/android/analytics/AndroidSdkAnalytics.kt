/*
 * Subclasses SdkAnalytics without adding or overriding anything.
 */
package com.galrotro.android.analytics

import com.galrotro.android.sdk.analytics.SdkAnalytics

internal class AndroidSdkAnalytics : SdkAnalytics()
