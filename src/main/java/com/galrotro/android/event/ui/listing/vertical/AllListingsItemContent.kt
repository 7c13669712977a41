/*
 * Renders one row of the all-listings lazy list. The lazy list calls this object with an item
 * index, and it looks up that row's props in items, builds an optional fee-itemization callback
 * and hands both to VerticalListRowItemComposables.VerticalListRowItem. The modifier tags the row
 * for tests, and it fades and blocks the row as minimizedPercentage rises.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.ListingItemProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.Props

internal class AllListingsItemContent(
    private val items: List<ListingItemProps>,
    private val listings: Props.Listings.AllListings,
    private val onShowFeeItemizationClicked: ((ListingItemProps) -> Unit)?,
    private val minimizedPercentage: Float,
    private val shouldShowUnmappedState: Boolean
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index outside items throws IndexOutOfBoundsException, so items must be the same list
        // the lazy list was sized from.
        val item = items[index]

        // Only offer the fee itemization action when it is enabled and a handler exists
        val onShowFeeItemization = remember(item, listings.showFeeItemization, onShowFeeItemizationClicked) {
            if (listings.showFeeItemization && onShowFeeItemizationClicked != null) {
                { onShowFeeItemizationClicked.invoke(item) }
            } else {
                null
            }
        }

        VerticalListRowItemComposables.VerticalListRowItem(
            item,
            false,
            onShowFeeItemization,
            item.onListingListItemClicked,
            !shouldShowUnmappedState,
            Modifier
                .testTag("test_tag_prefix_listing_list_listing_$index")
                .disableWhenMinimized(minimizedPercentage)
        )
    }
}
