/*
 * Implements GalroTroApiMaps; mapByUrl throws NullPointerException on every call instead of
 * returning.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.GalroTroApiMaps

internal class GalroTroApiListingsAndMapsImpl : GalroTroApiMaps {
    override fun mapByUrl(mapUrl: String): Nothing = throw NullPointerException()
}
