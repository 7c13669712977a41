/*
 * Holds the log tags that the nullability error handler chooses between by kind.
 */
package com.galrotro.android.dagger.modules

internal const val ANALYTICS_ERROR_TAG = "AnalyticsError"

internal const val NULLABILITY_TAG = "NULLABILITY"
