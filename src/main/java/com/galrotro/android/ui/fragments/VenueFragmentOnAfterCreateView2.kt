/*
 * Turns clicks from the venue's event list into fragment actions. Event clicks come from the
 * vertical list or the horizontal popular row; each is logged through trackEventClick with a list
 * label and then opens the event screen. Seating chart clicks open SeatingChartActivity with the
 * config and the venue id. Track toggles call track or untrack on the tracking handler, each with
 * an analytics event.
 */
package com.galrotro.android.ui.fragments

import android.content.Intent
import com.galrotro.android.IntentFactory
import com.galrotro.android.tracking.toTrackingItem
import com.galrotro.android.ui.activities.SeatingChartActivity
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.venue.VenueListController
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import java.math.BigDecimal

/**
 * Handle event and seating chart clicks + tracking action
 */
class VenueFragmentOnAfterCreateView2(private val fragment: VenueFragment) : VenueListController.Listener {
    override fun onClickAllEvent(event: Event) {
        // This label separates vertical-list clicks from the "list_horizontal" clicks logged in
        // onClickPopularEvent.
        fragment.trackEventClick(event, "list_vertical")
        fragment.startActivity(IntentFactory.getEventActivityIntent(fragment.requireContext(), event, true))
    }

    override fun onClickPopularEvent(discoveryView: DiscoveryView) {
        // The cast requires data to be null or a DiscoveryContentEvent. If data is null, or its
        // inner data is null, both logging and navigation are skipped.
        val data = discoveryView.data as DiscoveryContentEvent?
        data?.data?.let {
            fragment.trackEventClick(it, "list_horizontal")
            fragment.startActivity(IntentFactory.getEventActivityIntent(fragment.requireContext(), it, true))
        }
    }

    override fun onClickSeatingChart(venueConfig: VenueConfig) {
        fragment.startActivity(Intent(fragment.activity, SeatingChartActivity::class.java).apply {
            // The receiving screen has to read these exact extra keys.
            putExtra("com.galrotro.android.extraKeys.VENUE_CONFIG", venueConfig)
            putExtra("com.galrotro.android.extraKeys.VENUE_ID", fragment.venue.id)
        })
    }

    override fun onTrackedChanged(event: Event, tracked: Boolean) {
        // The flag chooses between track and untrack. Both analytics events carry the same photo,
        // origin, score and lowest price fields.
        when (tracked) {
            true -> fragment.trackingHandler.track(
                event.toTrackingItem(),
                TsmUserEventTrack(event.id).apply {
                    has_photo = event.hasImage()
                    ui_origin = TsmEnumUserEventUiOrigin.VENUE
                    score = BigDecimal.valueOf(event.score)
                    lowest_price = event.stats.lowestAllInPrice
                },
            )

            false -> fragment.trackingHandler.untrack(
                event.toTrackingItem(),
                TsmUserEventUntrack(event.id).apply {
                    has_photo = event.hasImage()
                    ui_origin = TsmEnumUserEventUiOrigin.VENUE
                    score = BigDecimal.valueOf(event.score)
                    lowest_price = event.stats.lowestAllInPrice
                },
            )
        }
    }
}
