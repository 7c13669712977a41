/*
 * Bundles the CSAT analytics listener with the SDK initialization state into one holder.
 */
package com.galrotro.android.iterate.integration

import com.galrotro.android.iterate.analytics.CsatSurveyAnalyticsListener

public class IterateIntegrationImpl(
    public val analyticsListener: CsatSurveyAnalyticsListener,
    public val sdkInitState: IterateSdkInitState,
)
