package com.galrotro.android.ui.views

import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel

/**
 * Handed by a venue item to the event cards of its upcoming list; the cards call nothing on it
 * yet.
 */
interface VenueEventItemDelegate

/** Told when the trailing "see more" card of a venue's upcoming list is tapped. */
fun interface VenueSeeMoreEventsDelegate {
    fun onSeeMoreEventsClicked(viewModel: VenueWithEventsViewModel)
}
