/*
 * Sets up the rows of the all-listings lazy list: a header, optional cross-currency and event-info
 * banners, at most one promotion or trust-signal row, and then one row per listing. The
 * per-listing key, content type and content helpers all wrap the same listings list that gives the
 * item count.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import com.galrotro.android.event.ui.listing.Model
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.Props

/**
 * Non-restartable part of AllListings, responsible of setting up the LazyListScope
 *
 */
private class AllListingsContent(
    private val listings: Props.Listings.AllListings,
    private val trustSignalProps: EventListingsList.VerifiedByGalroTroTrustSignalProps,
    private val isEnabled: Boolean,
    private val spacing: Dp,
    private val isCompact: Boolean,
    private val onClick: (EventListingsList.ListingClickParams) -> Unit,
    private val isSelected: Boolean,
) {
    /**
     * Rows appear in the order they are added here, so moving a block moves its row on screen.
     */
    operator fun invoke(scope: LazyListScope) {
        scope.item {
            // The item count is the size of the listings list, so it matches the number of listing
            // rows added below. An empty list still gets a header showing zero.
            ComposeVerticalListHeader.HeaderAllListings(
                itemCount = listings.listings.size,
                sortMethod = listings.sortMethod,
                isSge = listings.isSge,
                isPrimaryFilterEnabled = listings.isPrimaryFilterEnabled,
                isPrimaryOnly = listings.isPrimaryOnly,
                isEnabled = isEnabled,
                spacing = spacing,
                isCompact = isCompact,
                onChangeSortClicked = listings.onChangeSortClicked
            )
        }

        // A null prop adds no row. The fixed key must not equal any key that AllListingsItemKey
        // produces, because lazy-list keys must be unique.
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

        // A promotion model or a Some resale disclosure wins over the trust signal. For example,
        // with no promotion, a Some disclosure and the trust signal enabled, only the promotion
        // row is added.
        if (listings.eventPromotionViewModel != null || listings.resaleDisclosure is Model.Listings.ResaleDisclosure.Some) {
            scope.item {
                EventPromotionContent(
                    spacing = spacing,
                    listings = listings,
                )
            }
        } else if (trustSignalProps.enabled) { // Only one will be visible at a time.
            scope.item {
                VerifiedByGalroTroTrustSignalContent(
                    spacing = spacing,
                    trustSignalProps = trustSignalProps
                )
            }
        }

        // The count, key, contentType and itemContent all read the same listings list, so index i
        // means the same listing in each of them.
        scope.items(
            count = listings.listings.size,
            key = AllListingsItemKey(listings.listings),
            contentType = AllListingsItemContentType(listings.listings),
            itemContent = AllListingsItemContent(
                items = listings.listings,
                listings = listings,
                onClick = onClick,
                spacing = spacing,
                isSelected = isSelected
            ),
        )
    }
}
