/*
 * Renders the pill at one list index and uses that index as the quantity. It takes both labels
 * from the arrays at that index. The pill is selected when the index equals selectedQuantity, so
 * quantity 3 selects the fourth pill.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.QuantityPillRowItem(
    index: Int,
    selectedQuantity: Long,
    unselectedQuantities: Array<String>,
    selectedQuantities: Array<String>,
    onQuantityChanged: (Long) -> Unit
) {
    ComposeListingFilters.QuantityPill(
        quantity = index.toLong(),
        text = unselectedQuantities[index],
        selectedText = selectedQuantities[index],
        isSelected = selectedQuantity == index.toLong(),
        onQuantityChanged = onQuantityChanged,
    )
}
