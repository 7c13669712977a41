/*
 * Renders the all-listings section header by passing the listing count, sort method, filter flags
 * and sort-change callback from the props to the shared vertical-list header.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.AllListingsHeader(props: EventListingListView.Props.Listings.AllListings) {
    ComposeVerticalListHeader.HeaderAllListings(
        count = props.listings.size,
        sortMethod = props.sortMethod,
        isSge = props.isSge,
        isPrimaryFilterEnabled = props.isPrimaryFilterEnabled,
        isPrimaryOnly = props.isPrimaryOnly,
        onChangeSortClicked = props.onChangeSortClicked
    )
}
