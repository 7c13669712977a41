/*
 * Renders one row of the selected-marker list. The index picks the row's props from items, and a
 * fee-itemization callback is built only when that action is offered. The row then goes to
 * VerticalListRowItem with true as its second argument, where the all-listings variant passes
 * false, and it has no test tag.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.ListingItemProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.Props

internal class SelectedMarkerListingContent(
    private val items: List<ListingItemProps>,
    private val listings: Props.Listings.SelectedMarkerListings,
    private val onShowFeeItemizationClicked: ((ListingItemProps) -> Unit)?,
    private val minimizedPercentage: Float
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An out-of-range index throws, so items must match the list the lazy list was sized from.
        val item = items[index]

        // Only offer the fee itemization action when it is enabled and a handler exists
        val onShowFeeItemization = if (listings.showFeeItemization && onShowFeeItemizationClicked != null) {
            // remember sits inside the branch, so it runs only while the action is offered;
            // because it is keyed on the handler and the item, the lambda stays the same instance
            // across recompositions.
            remember(onShowFeeItemizationClicked, item) {
                { onShowFeeItemizationClicked.invoke(item) }
            }
        } else {
            null
        }

        VerticalListRowItemComposables.VerticalListRowItem(
            item,
            true,
            onShowFeeItemization,
            item.onListingListItemClicked,
            !listings.unmapped,
            Modifier.disableWhenMinimized(minimizedPercentage)
        )
    }
}
