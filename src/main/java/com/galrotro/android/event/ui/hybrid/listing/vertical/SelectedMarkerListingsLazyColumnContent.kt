package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Used for adding the content of the selected marker's listings to a [LazyListScope]: a header,
 * one row per listing and a footer.
 */
internal fun LazyListScope.SelectedMarkerListingsLazyColumnContent(
    props: HybridVerticalListingListView.Props.Listings.SelectedMarkerListings,
    onListingClickedListener: HybridVerticalListingListView.OnListingClickedListener,
) {
    /*
     * Always emits the header, then the listings, then the footer, in that order. An empty
     * listings list still shows both header and footer.
     */
    val lazyListScope = this
        // Header above the listings
        lazyListScope.item(
            content = {
                SelectedMarkerListingsHeader(
                    props = props,
                )
            },
        )

        // One row per listing, mapped or unmapped depending on the props
        lazyListScope.items(
            items = props.listings,
            key = { it.listingId },
            itemContent = { listingProps ->
                if (props.unmapped) {
                    // props.unmapped is one flag for the whole group, so every row in a pass uses
                    // the same row type. Price is always shown here.
                    UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
                        listingItemProps = listingProps,
                        sectionSelected = true,
                        showFeeAmount = props.showFeeAmount,
                        listingClicked = {
                            onListingClickedListener.invoke(listingProps.listingId)
                        },
                    )
                } else {
                    // Rows are keyed by listingId, so ids must be unique within props.listings.
                    // Compose rejects duplicate keys in one lazy list.
                    MappedVerticalListRowComposables.MappedVerticalListItem(
                        listingItemProps = listingProps,
                        sectionSelected = true,
                        showFeeAmount = props.showFeeAmount,
                        listingClicked = {
                            onListingClickedListener.invoke(listingProps.listingId)
                        },
                    )
                }
            },
        )

        // Footer after the listings
        lazyListScope.item(
            content = {
                SelectedMarkerListingsFooter(
                    props = props,
                )
            },
        )
    }
