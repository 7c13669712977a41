/*
 * Carries out the event info window's side effects on Android: closing the screen, opening a map
 * to the venue, and opening the venue's events link. Each method returns a suspend effect. When
 * run, the effect launches its work on the main dispatcher in the caller's coroutine scope and
 * sends no message back.
 */
package com.galrotro.android.eventinfowindow.view

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowMessage
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProvidedEffects
import com.galrotro.domain.common.model.venue.Venue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class EventInfoWindowProvidedEffectsImpl(
    private val context: Context,
    private val onCloseScreen: () -> Unit,
) : EventInfoWindowProvidedEffects {
    override fun closeScreen(): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Any {
        return {
            launch(Dispatchers.Main) {
                onCloseScreen()
            }
        }
    }

    override fun openDirections(venue: Venue): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Any {
        return {
            launch(Dispatchers.Main) {
                val lat = venue.location?.lat
                val lon = venue.location?.lon
                // Encoding keeps spaces and symbols in the venue name from breaking the URI's
                // query part.
                val venueName = Uri.encode(venue.name)

                // Without both coordinates the URI falls back to 0,0 and the map searches by name
                // alone, e.g. geo:0,0?q=Town%20Hall.
                val geoUri = if (lat != null && lon != null) {
                    "geo:$lat,$lon?q=$venueName"
                } else {
                    "geo:0,0?q=$venueName"
                }
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                context.startActivity(mapIntent)
            }
        }
    }

    override fun openMoreEventsAtVenue(venue: Venue): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Any {
        return {
            launch(Dispatchers.Main) {
                // Builds a galrotro venue link from the venue id; the system picks the activity
                // that handles it.
                val moreEventsUri = Uri.parse("galrotro://venues/${venue.id}")
                val browserIntent = Intent(Intent.ACTION_VIEW, moreEventsUri)
                context.startActivity(browserIntent)
            }
        }
    }
}
