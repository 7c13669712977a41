/*
 * Maps a DisplayItem to its label, used as the item's lazy-list key.
 */
package com.dalrira.ballpark.tickets.ui

import com.dalrira.ballpark.tickets.domain.DisplayItem

internal object DisplayItemSelector : (DisplayItem) -> Any {
    override fun invoke(displayItem: DisplayItem) = displayItem.label
}
