/*
 * Sets up the rows of the lazy list for the listings under a selected marker: a header, optional
 * cross-currency and event-info banners, and then one row per listing. It follows the all-listings
 * order but adds no promotion or trust-signal row and passes no selection flag to the listing
 * rows.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.Props

/**
 * Non-restartable part of SelectedMarkerListings, responsible of setting up the LazyListScope
 *
 */
private class SelectedMarkerListingsContent(
    private val listings: Props.Listings.SelectedMarkerListings,
    private val isEnabled: Boolean,
    private val spacing: Dp,
    private val onClick: (EventListingsList.ListingClickParams) -> Unit
) {
    /**
     * Rows are appended in call order, so the header comes first and the listing rows come last.
     */
    operator fun invoke(scope: LazyListScope) {
        scope.item {
            SelectedMarkerHeaderContent(
                listings = listings,
                isEnabled = isEnabled,
                spacing = spacing,
            )
        }

        listings.crossCurrencyBannerProps?.let { crossCurrencyBannerProps ->
            scope.item(key = "cross-currency-banner") {
                CrossCurrencyBannerContent(
                    crossCurrencyBannerProps = crossCurrencyBannerProps,
                    spacing = spacing,
                )
            }
        }

        listings.eventInfoBannerProps?.let { eventInfoBannerProps ->
            scope.item {
                EventInfoBannerContent(
                    eventInfoBannerProps = eventInfoBannerProps,
                    spacing = spacing,
                    listings = listings,
                )
            }
        }

        // The key, content-type and content helpers wrap the same list that gives the count, so
        // each index maps to one listing across all four.
        scope.items(
            count = listings.listings.size,
            key = SelectedMarkerListingsItemKey(listings.listings),
            contentType = SelectedMarkerListingsItemContentType(listings.listings),
            itemContent = SelectedMarkerListingsItemContent(
                items = listings.listings,
                listings = listings,
                onClick = onClick,
                spacing = spacing,
            )
        )
    }
}
