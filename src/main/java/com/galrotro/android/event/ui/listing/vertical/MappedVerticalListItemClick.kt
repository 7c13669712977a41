/*
 * Wraps a click callback as a function object; each call runs listingClicked once and does nothing
 * else.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class MappedVerticalListItemClick(
    private val listingClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        listingClicked()
    }
}
