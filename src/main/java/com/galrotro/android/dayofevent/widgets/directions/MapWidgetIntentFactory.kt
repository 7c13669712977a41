/*
 * Builds an intent that shows a venue in a maps app. A geo URI is assembled from the venue's
 * coordinates plus its URL-encoded name and address, then wrapped in a chooser. When the geo link
 * cannot be resolved, it is swapped for a Google Maps web search. The result is empty when nothing
 * resolves or no context is given.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import android.content.Intent
import android.net.Uri
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.galrotro.android.R
import com.galrotro.android.utilities.urlEncode
import com.galrotro.domain.common.model.rally.Venue
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object MapWidgetIntentFactory {

    // Opens the venue through a geo: chooser, falling back to a Google Maps web link
    @JvmStatic
    fun getMapIntent(context: Context?, venue: Venue): Option<Intent> {
        val buildEncodedVenueLocation = if (venue.name.isNotNullOrEmpty()) venue.name!!.urlEncode() else ""
        val buildEncodedVenueLocationName = if (venue.name.isNotNullOrEmpty()) venue.name!!.urlEncode() else ""

        // Holds the encoded name followed by street, city, postal code, state and country,
        // separated by spaces. It is empty when the venue has no address.
        val encodedAddress = venue.coordinates.run {
            if (venue.address != null) {
                (if (venue.name.isNotNullOrEmpty()) "${venue.name} ".urlEncode() else "") + "${venue.address?.street} ${venue.address?.city} ${venue.address?.postalCode} ${venue.address?.state} ${venue.address?.country}".urlEncode()
            } else {
                ""
            }
        }

        // The query prefers the full address, then the name alone, then bare coordinates on a 0,0
        // geo URI. For example, a named venue without an address gives geo:lat,lon?q=<encoded
        // name>.
        val geoUri = if (encodedAddress.isNotEmpty()) {
            Uri.parse("geo:${venue.coordinates.lat},${venue.coordinates.lon}?q=$encodedAddress")
        } else if (buildEncodedVenueLocationName.isNotEmpty()) {
            Uri.parse("geo:${venue.coordinates.lat},${venue.coordinates.lon}?q=$buildEncodedVenueLocationName")
        } else {
            Uri.parse("geo:0,0?q=${venue.coordinates.lat},${venue.coordinates.lon}")
        }

        val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)
        val chooserIntent = Intent.createChooser(mapIntent, context?.getString(R.string.eventtickets_maps_open_in) ?: "")

        // Falls back to the web link when there is no context or no app handles the geo link.
        val intent = if (context == null || mapIntent.resolveActivity(context.packageManager) == null) {
            // With an empty name the URL holds search//@lat,lon, which the replace turns into
            // search/@lat,lon.
            val googleNavUri = Uri.parse(
                "https://www.google.com/maps/search/$buildEncodedVenueLocation/@${venue.coordinates.lat},${venue.coordinates.lon}".replace(
                    "search//", "search/"
                )
            )
            Intent(Intent.ACTION_VIEW, googleNavUri)
        } else {
            chooserIntent
        }

        // A null context always yields None.
        return if (context == null || intent.resolveActivity(context.packageManager) == null) {
            None
        } else {
            Some(intent)
        }
    }
}
