/*
 * On click, narrows the captured model to the all-listings case and its return policy to eligible,
 * then hands that policy to the view's listener.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.android.api.listings.model.ReturnPolicy

internal class SwapsCalloutLearnMoreClicked(
    private val view: EventListingListView,
    private val model: EventListingListView.Model
) : () -> Unit {
    override fun invoke() {
        // This assumes an AllListings model with an Eligible policy. Any other type throws
        // ClassCastException when clicked.
        view.listener.onSwapsCalloutLearnMoreClicked(
            (model as EventListingListView.Model.Listings.AllListings).returnPolicy as ReturnPolicy.Eligible
        )
    }
}
