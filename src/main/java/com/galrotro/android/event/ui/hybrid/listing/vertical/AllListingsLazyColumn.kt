/*
 * Adds the all-listings section to a lazy list as a header item with the count and sort controls,
 * an optional item holding the return-policy and promotion cards, one keyed row per listing, and a
 * trailing spacer item. Items are emitted in that order, so the header comes first within this
 * section. Each row picks the unmapped or mapped row composable and sends taps to the click
 * listener with that row's listingId.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun LazyListScope.AllListingsLazyColumn(
    listings: HybridVerticalListingListView.Props.Listings.AllListings,
    onListingClickedListener: HybridVerticalListingListView.OnListingClickedListener
) {
        run {
            item {
                ComposeVerticalListHeader.HeaderAllListings(
                    listingsSize = listings.listings.size,
                    sortMethod = listings.sortMethod,
                    isSge = listings.isSge,
                    isPrimaryFilterEnabled = listings.isPrimaryFilterEnabled,
                    isPrimaryOnly = listings.isPrimaryOnly,
                    onChangeSortClicked = listings.onChangeSortClicked,
                )
            }

            // The extra item is emitted only when at least one card exists, so no empty padded
            // column appears; when both exist they stack 12dp apart.
            if (listings.eligibleReturnPolicy != null || listings.eventPromotionViewModel != null) {
                item {
                    Column(
                        modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        listings.eligibleReturnPolicy?.let {
                            ComposeVerticalListingsList.ReturnPolicy(
                                summaryDisplayTitle = it.summaryDisplayTitle,
                                onClick = it.onClick,
                            )
                        }

                        listings.eventPromotionViewModel?.let {
                            ComposeVerticalListingsList.Promotion(
                                imageUrl = it.imageUrl,
                                title = it.title,
                                onClick = it.onClick,
                            )
                        }
                    }
                }
            }

            with(listings.listings) {
                // Rows are read by index from the listings list, and Compose requires their keys
                // to be unique, so two listings sharing a listingId would fail at layout.
                items(
                    count = size,
                    key = { get(it).listingId },
                ) { index ->
                    val item = get(index)

                    // Unmapped rows are only used when no listing has a view-from-seat image
                    if (listings.unmapped && all { listingItem -> listingItem.viewFromSeatImage == null }) {
                        // Because the check covers the whole list, rows never mix styles: with
                        // unmapped true and three listings where one has a view-from-seat image,
                        // all three take the mapped branch.
                        UnmappedVerticalListRowComposables
                            .UnmappedVerticalListItem(
                                listingItemProps = item,
                                sectionSelected = false,
                                showFeeAmount = listings.showFeeAmount,
                                listingClicked = { onListingClickedListener.invoke(item.listingId) },
                            )
                    } else {
                        MappedVerticalListRowComposables
                            .MappedVerticalListItem(
                                listingItemProps = item,
                                sectionSelected = false,
                                showFeeAmount = listings.showFeeAmount,
                                listingClicked = { onListingClickedListener.invoke(item.listingId) },
                            )
                    }
                }
            }

            // The spacer is the last item, placed after every listing row.
            item(content = ListingsSpacerItem)
        }
    }
