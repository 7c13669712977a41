/*
 * Stateless selector that ignores its argument and returns null.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal object SelectedMarkerListingsItemsNullKey : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
