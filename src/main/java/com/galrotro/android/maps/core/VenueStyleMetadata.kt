/*
 * Holds two per-venue style numbers: seat scale and switch level.
 */
package com.galrotro.android.maps.core

internal data class VenueStyleMetadata(
    val seatScale: Double,
    val switchLevel: Double,
)
