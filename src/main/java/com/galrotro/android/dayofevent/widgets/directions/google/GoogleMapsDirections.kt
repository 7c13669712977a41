/*
 * Nested kotlinx.serialization models of the directions JSON: routes contain legs, and each leg
 * pairs a distance and a duration, each given as text plus a numeric value.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import kotlinx.serialization.Serializable

@Serializable
public data class GoogleMapsDirections(
    val routes: List<Route>?
) {
    /**
     * The lists are nullable, so a JSON null here decodes instead of failing.
     */
    @Serializable
    public data class Route(
        val legs: List<Leg>?
    ) {
        @Serializable
        public data class Leg(
            val distance: Distance,
            val duration: Duration
        ) {
            @Serializable
            public data class Distance(
                val text: String,
                val value: Long
            )

            @Serializable
            public data class Duration(
                val text: String,
                val value: Long
            )
        }
    }
}
