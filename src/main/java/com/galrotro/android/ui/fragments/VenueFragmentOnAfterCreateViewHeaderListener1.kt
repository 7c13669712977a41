/*
 * Handles clicks on the venue header. Navigation is passed to the fragment. The track button calls
 * track or untrack on the tracking handler, depending on the new state. The more button opens a
 * popup menu with directions and street view items, and the image opens a maps intent. The menu
 * items and the image click are gated by fragmentState flags that say whether an app can handle
 * each intent.
 */
package com.galrotro.android.ui.fragments

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.ui.views.venue.VenueHeaderView
import com.galrotro.java.tracker.TsmEnumUserVenueUiOrigin
import com.galrotro.java.tracker.TsmUserVenueTrack
import com.galrotro.java.tracker.TsmUserVenueUntrack
import com.galrotro.java.tracker.TsmVenueStreetViewClick

class VenueFragmentOnAfterCreateViewHeaderListener1(private val fragment: VenueFragment) : VenueHeaderView.Listener {
    override fun onClickNavigation() = fragment.onNavigationClick()

    override fun onClickTrack(tracked: Boolean) {
        // tracked is the state being switched to: true tracks the venue and false untracks it,
        // each with a VENUE origin event.
        when (tracked) {
            true -> fragment.trackingHandler.track(
                TrackingItem.Venue.ByObject(fragment.venue),
                TsmUserVenueTrack(fragment.venue.id).apply {
                    ui_origin = TsmEnumUserVenueUiOrigin.VENUE
                },
            )

            false -> fragment.trackingHandler.untrack(
                TrackingItem.Venue.ByObject(fragment.venue),
                TsmUserVenueUntrack(fragment.venue.id).apply {
                    ui_origin = TsmEnumUserVenueUiOrigin.VENUE
                },
            )
        }
    }

    override fun onClickMore(view: View) {
        val popup = PopupMenu(fragment.requireContext(), view, Gravity.END or Gravity.BOTTOM)
        popup.inflate(R.menu.menu_venue)
        popup.setForceShowIcon(true)
        val menu = popup.menu

        // Items whose intent no installed app can handle are hidden before the popup is shown, so
        // they cannot be picked.
        if (!fragment.fragmentState.canHandleGetDirectionsIntent) {
            menu.findItem(R.id.action_directions).isVisible = false
        }

        if (!fragment.fragmentState.canHandleStreetViewIntent) {
            menu.findItem(R.id.action_street_view).isVisible = false
        }

        popup.setOnMenuItemClickListener { item: MenuItem ->
            val venue = fragment.venueWithEventsViewModel.trackedVenue.venue
            when (item.itemId) {
                R.id.action_street_view -> {
                    // The street view click is logged even when the venue has no location and
                    // nothing opens.
                    fragment.analytics.track(TsmVenueStreetViewClick(venue.id))
                    venue.location?.let { fragment.startActivity(IntentFactory.getVenueStreetViewIntent(it)) }
                    true
                }

                R.id.action_directions -> {
                    fragment.startActivity(IntentFactory.getVenueDirectionsIntent(venue))
                    true
                }

                else -> false
            }
        }
        popup.show()
    }

    override fun onClickImage() {
        // Without a map handler or a venue location, the click does nothing.
        if (fragment.fragmentState.canHandleMapIntent) {
            fragment.venue.location?.let {
                fragment.startActivity(IntentFactory.getMapsIntent(it, fragment.venue.name))
            }
        }
    }
}
