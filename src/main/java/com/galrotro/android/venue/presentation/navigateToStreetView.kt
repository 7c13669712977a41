/*
 * Opens a street-level map view at a venue's coordinates as an external URI, after switching to
 * the main dispatcher. If the location or either coordinate is missing, it returns without
 * navigating.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.ExternalUriNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.venue.Venue
import java.util.Locale
import kotlinx.coroutines.withContext

internal suspend fun navigateToStreetView(
    mainDispatcher: MainDispatcher,
    navigator: Navigator,
    venue: Venue,
) {
    withContext(mainDispatcher) {
        val location = venue.location ?: return@withContext
        // Unlike the directions link, there is no fallback to the venue name, so missing
        // coordinates mean nothing happens.
        if (location._lat == null || location._lon == null) return@withContext
        val lat = location.lat
        val lon = location.lon
        // Street View layer centered on the venue's coordinates
        val stringUrl = String.format(
            Locale.US,
            "https://www.google.com/maps?q=&layer=c&cbll=%.6f,%.6f",
            lat,
            lon,
        )
        navigator.navigate(ExternalUriNavDestination(stringUrl))
    }
}
