/*
 * Listener for the overlay toolbar that connects its two clicks to the venue fragment. The action
 * click toggles whether the venue is tracked. The navigation click goes to the fragment's own
 * handler.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.ui.view.brand.BrandRoundedButtonOverlayToolbar
import com.galrotro.java.tracker.TsmEnumUserVenueUiOrigin
import com.galrotro.java.tracker.TsmUserVenueTrack
import com.galrotro.java.tracker.TsmUserVenueUntrack

/**
 * Handle action button or toolbar track
 */
class VenueFragmentOnAfterCreateView1(private val fragment: VenueFragment) :
    BrandRoundedButtonOverlayToolbar.Listener {
    override fun onClickAction() {
        // Both a track and an untrack event are built up front and passed to toggle, each tagged
        // with the VENUE origin, so either direction can be logged.
        fragment.trackingHandler.toggle(
            TrackingItem.Venue.ByObject(fragment.venue),
            TsmUserVenueTrack(fragment.venue.id).apply {
                ui_origin = TsmEnumUserVenueUiOrigin.VENUE
            },
            TsmUserVenueUntrack(fragment.venue.id).apply {
                ui_origin = TsmEnumUserVenueUiOrigin.VENUE
            },
        )
    }

    override fun onClickNavigation() = fragment.onNavigationClick()
}
