/*
 * Keys each selected-marker row by passing its props to the injected key function, whose results
 * must be unique across the list because Compose rejects duplicate keys.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.android.event.ui.listing.vertical.EventListingsList.ListingItemProps

internal class SelectedMarkerListingKey(
    private val key: (item: Any) -> Any,
    private val items: List<ListingItemProps>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }
}
