/*
 * Fills a lazy list with one selected marker's listings: a header row, one row per listing, then a
 * bottom spacer. The class is itself a function over LazyListScope, so an instance can be passed
 * wherever a list-building lambda is expected. Each listing row uses the unmapped or the mapped
 * row composable, depending on the listings' unmapped flag. Every row sends its clicks to the same
 * listener.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource

internal class SelectedMarkerListingsLazyContent(
    private val listings: EventListingListView.Props.Listings.SelectedMarkerListings,
    private val onShowFeeItemizationClicked: ((EventListingListView.ListingItemProps) -> Unit)?,
    private val onListingClickedListener: EventListingListView.OnListingClickedListener,

    ) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        scope.item {
            listings.SelectedMarkerListingsHeader()
        }

        listings.listings.let { listingActions ->
            scope.items(
                count = listingActions.size,
                key = { listing: Int -> SelectedMarkerListingKey(listingActions[listing]) },
                contentType = { null },
            ) { listing: Int ->
                val listingItemProps = listingActions[listing]

                // The fee callback stays null unless the listings allow fee itemization and a
                // handler was supplied. The remember block, keyed on the handler and the listing,
                // reuses one lambda across recompositions instead of handing the row a new one
                // each time.
                val showFeeItemization = onShowFeeItemizationClicked.let { onShowFeeItemizationClickedAction ->
                    if (listings.showFeeItemization && onShowFeeItemizationClickedAction != null) {
                        remember(onShowFeeItemizationClickedAction, listingItemProps) {
                            { onShowFeeItemizationClickedAction(listingItemProps) }
                        }
                    } else {
                        null
                    }
                }

                // Both branches pass the same arguments; only the row layout differs.
                if (listings.unmapped) {
                    UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
                        listingItemProps,
                        showListingDetails = true,
                        showFeeItemization = showFeeItemization,
                        onListingClicked = { onListingClickedListener.onListingClicked(listingItemProps) },
                    )
                } else {
                    MappedVerticalListRowComposables.MappedVerticalListItem(
                        listingItemProps,
                        showListingDetails = true,
                        showFeeItemization = showFeeItemization,
                        onListingClicked = { onListingClickedListener.onListingClicked(listingItemProps) },
                    )
                }
            }
        }

        // Leaves room below the last listing for the toolbar.
        scope.item {
            val localDensity = LocalDensity.current

            // The toolbar height is in pixels and is converted with the current density: 168 px at
            // density 2.0 gives 84 dp, plus the page-bottom and button-padding dimensions.
            val bottomPadding =
                with(localDensity) { listings.toolbarHeight.toDp() } + dimensionResource(id = R.dimen.page_bottom) + dimensionResource(id = R.dimen.btn_padding_vertical)

            Spacer(Modifier.height(bottomPadding))
        }
    }
}
