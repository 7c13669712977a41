package com.galrotro.rally.view.legacy.widgets.directions.google

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.utilities.urlEncode
import com.galrotro.domain.common.model.rally.Venue
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object MapWidgetIntentFactory {
    /**
     * Tries a geo: query in this order: name plus address, then name alone, then raw coordinates.
     * Falls back to a Google Maps web search when no activity resolves the geo link.
     */
    fun getMapIntent(context: Context, venue: Venue): Intent {
        val nameCleaned = if (venue.name.isNotNullOrEmpty()) venue.name!!.urlEncode() else ""
        val nameCleanedForGeoFallback = if (venue.name.isNotNullOrEmpty()) venue.name!!.urlEncode() else ""
        val lat = venue.coordinates.lat
        val lon = venue.coordinates.lon
        // The name and the joined address are encoded separately, then concatenated. Whenever
        // address is non-null this string is non-empty.
        val venueAddressCleaned = if (venue.address != null) {
            "${if (venue.name.isNotNullOrEmpty()) "${venue.name} ".urlEncode() else ""}${
                venue.address?.street
                    .plus(" ")
                    .plus(venue.address?.city)
                    .plus(" ")
                    .plus(venue.address?.postalCode)
                    .plus(" ")
                    .plus(venue.address?.state)
                    .plus(" ")
                    .plus(venue.address?.country)
                    .urlEncode()
            }"
        } else {
            ""
        }

        // The name-only branch is reached only when venue.address is null.
        val intentContent = if (venueAddressCleaned.isNotEmpty()) {
            "geo:$lat,$lon?q=$venueAddressCleaned"
        } else if (nameCleanedForGeoFallback.isNotEmpty()) {
            "geo:$lat,$lon?q=$nameCleanedForGeoFallback"
        } else {
            "geo:0,0?q=$lat,$lon"
        }

        // The web fallback is used when no app resolves the geo link itself; the chooser always
        // resolves.
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intentContent))
        if (geoIntent.resolveActivity(context.packageManager) != null) {
            return Intent.createChooser(geoIntent, "")
        } else {
            val uri =
                "https://www.google.com/maps/search/$nameCleaned/@${venue.coordinates.lat},${venue.coordinates.lon}".replace(
                    "search//",
                    "search/"
                )
            return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        }
    }
}
