/*
 * Routes a selected listing: a wheelchair-accessible one is tracked as an ADA prompt and stored,
 * and any other goes straight to handleListingClick.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptShow

private fun MapboxUiEventFragment.handleListingSelected(listing: Listing) {
    when {
        listing.isWheelchairAccessible -> {
            analytics.track(
                TsmUserPromptShow(TsmEnumUserPromptPromptType.ADA).apply {
                    ui_origin = TsmEnumUserPromptUiOrigin.EVENT
                }
            )
            // The listing is kept here instead of calling handleListingClick, so this branch does
            // not handle the click.
            adaWarningListing = listing
        }

        else -> handleListingClick(listing)
    }
}
