/*
 * Menu item click listener for the venue popup that reads the venue from the view model's
 * trackedVenue. It handles the same two items as the header listener's inline listener. Directions
 * opens a directions intent; street view logs a click, then opens street view only when the venue
 * has a location. Any other id returns false.
 */
package com.galrotro.android.ui.fragments

import android.view.MenuItem
import android.widget.PopupMenu
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.java.tracker.TsmVenueStreetViewClick

public class VenueFragmentOnAfterCreateViewHeaderListener1ExternalSyntheticLambda0(
    private val fragment: VenueFragment
) : PopupMenu.OnMenuItemClickListener {
    public override fun onMenuItemClick(item: MenuItem): Boolean {
        val venue = fragment.venueWithEventsViewModel.trackedVenue.venue
        return when (item.itemId) {
            R.id.action_directions -> {
                fragment.startActivity(IntentFactory.getVenueDirectionsIntent(venue))
                true
            }

            R.id.action_street_view -> {
                fragment.analytics.track(TsmVenueStreetViewClick(venue.id))
                venue.location?.let { fragment.startActivity(IntentFactory.getVenueStreetViewIntent(it)) }
                true
            }

            else -> false
        }
    }
}
