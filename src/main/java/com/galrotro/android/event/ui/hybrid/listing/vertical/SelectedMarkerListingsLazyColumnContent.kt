package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Used for adding the content of the selected marker's listings to a [LazyListScope]: a header,
 * one row per listing and a footer.
 */
internal class SelectedMarkerListingsLazyColumnContent(
    private val props: HybridVerticalListingListView.Props.Listings.SelectedMarkerListings,
    private val onListingClickedListener: HybridVerticalListingListView.OnListingClickedListener,
) : (LazyListScope) -> Unit {
    /**
     * Always emits the header, then the listings, then the footer, in that order. An empty
     * listings list still shows both header and footer.
     */
    override fun invoke(lazyListScope: LazyListScope) {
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
                        props = listingProps,
                        showPrice = true,
                        showFeeAmount = props.showFeeAmount,
                        onClick = {
                            onListingClickedListener.onListingClicked(listingProps)
                        },
                    )
                } else {
                    // Rows are keyed by listingId, so ids must be unique within props.listings.
                    // Compose rejects duplicate keys in one lazy list.
                    MappedVerticalListRowComposables.MappedVerticalListItem(
                        props = listingProps,
                        showPrice = true,
                        showFeeAmount = props.showFeeAmount,
                        onClick = {
                            onListingClickedListener.onListingClicked(listingProps)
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
}
