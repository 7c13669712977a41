/*
 * Supplies the content type for each all-listings row; every index yields null, so all rows share
 * one type.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.android.event.ui.listing.vertical.EventListingsList.ListingItemProps

internal class AllListingsItemContentType(
    private val items: List<ListingItemProps>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
