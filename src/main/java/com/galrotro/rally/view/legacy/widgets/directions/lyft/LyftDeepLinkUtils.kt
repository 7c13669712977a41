package com.galrotro.rally.view.legacy.widgets.directions.lyft

import android.net.Uri
import com.galrotro.domain.common.model.LatLonLocation

object LyftDeepLinkUtils {
    fun buildRideUri(apiKey: String?, location: LatLonLocation): Uri {
        val partner = StringBuilder()

        partner.append("lyft://ridetype?id=lyft&destination[latitude]=")
            .append(location.lat)
            .append("&destination[longitude]=")
            .append(location.lon)

        // A null or empty key leaves the partner parameter out, and a non-empty key is Uri-encoded
        // before it is appended.
        if (!apiKey.isNullOrEmpty()) {
            partner.append("&partner=").append(Uri.encode(apiKey))
        }

        return Uri.parse(partner.toString())
    }
}
