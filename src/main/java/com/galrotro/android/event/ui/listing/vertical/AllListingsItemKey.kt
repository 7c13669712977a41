/*
 * Keys each all-listings row by its listing id, so Compose keeps row state attached to that
 * listing when rows move.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.android.event.ui.listing.vertical.EventListingsList.ListingItemProps

internal class AllListingsItemKey(
    private val items: List<ListingItemProps>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = items[index].id
}
