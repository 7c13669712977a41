/*
 * Writes a string into a Google Analytics hit builder as the custom dimension whose index the
 * tracker's googleDimensions map stores under "advertisingId".
 */
package com.galrotro.android.analytics

import com.google.android.gms.analytics.HitBuilders

internal class CustomDimensionSetter<T : HitBuilders.HitBuilder<T>>(
    private val tracker: GoogleAnalyticsProductTracker,
) : (T, String) -> T {

    override fun invoke(builder: T, value: String): T {
        // Advertising ID is set as a custom dimension
        builder.setCustomDimension(
            tracker.googleDimensions["advertisingId"]!!.toInt(),
            value,
        )
        return builder
    }
}
