/*
 * Handles actions from the no-tickets state view: it opens web links in a Custom Tab that shows
 * the page title, and it toggles tracking of an event while logging analytics.
 */
package com.galrotro.android.ui.activities

import android.net.Uri
import com.galrotro.android.ui.multistateview.LegacyNoTicketsStateViewProvider
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import java.math.BigDecimal

internal class MapboxEventActivityNoTicketsListener(
    private val activity: MapboxEventActivity
) : LegacyNoTicketsStateViewProvider.Listener {
    override fun launchWebUri(uri: Uri) {
        ChromeUtils.launchCustomTabsIntent(activity, uri, null, null, null) {
            setShowTitle(true)
        }
    }

    override fun onTrackClicked(event: Event) {
        // Both the track and untrack payloads are built with the same fields every time, and both
        // are passed to the toggle whatever the current state is.
        val trackEvent = TsmUserEventTrack(event.id).apply {
            has_photo = event.hasImage()
            score = BigDecimal.valueOf(event.score)
            lowest_price = event.stats.lowestPrice
            ui_origin = TsmEnumUserEventUiOrigin.EVENT
        }

        val untrackEvent = TsmUserEventUntrack(event.id).apply {
            has_photo = event.hasImage()
            score = BigDecimal.valueOf(event.score)
            lowest_price = event.stats.lowestPrice
            ui_origin = TsmEnumUserEventUiOrigin.EVENT
        }

        // The tracked flag is read before the toggle runs, so a tracked event logs an untrack and
        // an untracked event logs a track.
        if (activity.tracked) {
            activity.analytics.onEventUntracked("Listings")
        } else {
            activity.analytics.onEventTracked("Listings")
        }

        activity.trackingHandler.toggle(event, trackEvent, untrackEvent)
    }
}
