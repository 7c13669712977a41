/*
 * Builds a Google Static Maps request URL for a fixed 640x640 image with one red marker labelled V
 * at the venue coordinates, and passes the API key as a query parameter.
 */
package com.galrotro.rally.view.legacy.widgets.directions.google

import android.net.Uri
import com.galrotro.domain.common.model.LatLonLocation

object GoogleStaticMapURLGeneratorUtils {

    fun getGoogleMapURL(googleStaticMapsAPIKey: String, venueLocation: LatLonLocation): String {
        // Marker style entries in the form "key:value", each followed by "|", ahead of the venue position
        val legendRendering = listOf(
            "color" to "Red",
            "label" to "V"
        )
            .toMap()
            .entries
            .joinToString(separator = "|") { (key, value) -> "$key:$value" }

        // For example, coordinates 40.7 and -74.0 give the markers value
        // color:Red|label:V|40.7,-74.0, which appendQueryParameter then encodes.
        val url = Uri.parse("https://maps.googleapis.com/maps/api/staticmap")
            .buildUpon()
            .appendQueryParameter("size", "640x640")
            .appendQueryParameter("key", googleStaticMapsAPIKey)
            .appendQueryParameter("markers", "$legendRendering|${venueLocation._lat},${venueLocation._lon}")
            .build()
            .toString()

        return url
    }

}
