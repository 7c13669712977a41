/*
 * Value holding an event name and its string attributes, with equality and hashing derived from
 * both fields.
 */
package com.galrotro.android.sdk.analytics.callback

data class SdkAnalyticsCallbackEvent(
    val name: String,
    val attributes: Map<String, String>,
)
