/*
 * Opens the Lyft app through a deep link that requests a ride to the venue. If nothing can handle
 * that link, it opens a Lyft signup web page instead, carrying the client id.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.view.legacy.widgets.directions.lyft.LyftDeepLinkUtils

class LyftRideAction(
    private val factory: EventTicketsItemSpecFactory,
    private val lyft: WidgetsResponse.Widget.Directions.Data.Lyft?,
    private val venueCoordinates: LatLonLocation
) : Function0<Unit> {
    override fun invoke() {
        val appContext = factory.context
        // clientId may be null. It is passed to the deep link as it is, while the web fallback
        // uses an empty string in its place.
        val clientId = lyft?.clientId

        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                LyftDeepLinkUtils.buildRideUri(
                    clientId,
                    venueCoordinates
                )
            )
            // Unlike the other actions, this needs no listener and starts from the factory's
            // context. ActivityNotFoundException here sends control to the web fallback.
            appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Lyft is not installed, display a nice web page
            val uri = Uri.parse("https://www.lyft.com/signup/SDKSIGNUP")
                .buildUpon()
                .appendQueryParameter(
                    "clientId",
                    clientId ?: ""
                )
                .appendQueryParameter("sdkName", "android")
                .build()
            // The fallback has its own catch, so when no browser is available either, the tap does
            // nothing and no exception escapes.
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                appContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no default browser??
            }
        }
    }
}
