/*
 * Builds a maps directions link for a venue and hands it to the navigator as an external URI. It
 * first switches to the main dispatcher, so the navigator is always called there.
 */
package com.galrotro.android.venue.presentation

import android.net.Uri
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.ExternalUriNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.venue.Venue
import java.util.Locale
import kotlinx.coroutines.withContext

internal suspend fun navigateToDirections(
    mainDispatcher: MainDispatcher,
    navigator: Navigator,
    venue: Venue,
) {
    withContext(mainDispatcher) {
        // Prefer exact coordinates; fall back to the venue name when they are missing
        val destination = run {
            val location = venue.location
            // Both coordinate fields are checked, so a location that has only one coordinate still
            // falls back to the venue name.
            if (location == null || location._lat == null || location._lon == null) {
                venue.name
            } else {
                // Locale.US keeps a dot as the decimal separator, so 40.7505 and -73.9934 become
                // "40.750500,-73.993400".
                String.format(Locale.US, "%.6f,%.6f", location.lat, location.lon)
            }
        }
        val stringUrl = Uri.Builder()
            .scheme("https")
            .authority("www.google.com")
            .path("/maps/dir/")
            .appendQueryParameter("api", "1")
            .appendQueryParameter("destination", destination)
            .build()
            .toString()

        navigator.navigate(ExternalUriNavDestination(stringUrl))
    }
}
