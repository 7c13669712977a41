/*
 * Models three attribution states: still waiting, none, or available with its parameters.
 */
package com.galrotro.android.analytics

import com.galrotro.android.analytics.attribution.AttributionParams

sealed class Attribution {
    object WaitingForAttribution : Attribution()
    object NoAttribution : Attribution()
    data class AvailableAttribution(
        val attributionParams: AttributionParams
    ) : Attribution()
}
