/*
 * Holds a venue-with-events row whose binding sets nothing, so the row keeps its view as built.
 */
package com.galrotro.android.adapters.viewholders

import android.view.View
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel

class ViewHolderVenueEventSeeMoreItem(view: View) : ViewHolderData<VenueWithEventsViewModel>(view) {
    override fun onBindData(data: VenueWithEventsViewModel) {}
}
