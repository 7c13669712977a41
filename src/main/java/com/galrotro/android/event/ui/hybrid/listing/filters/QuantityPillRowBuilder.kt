/*
 * Adds one lazy-list item per unselected label and uses each item's index as its quantity value.
 * selectedQuantities must hold at least as many labels as unselectedQuantities.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.QuantityPillRowBuilder(
    unselectedQuantities: Array<String>,
    selectedQuantity: Long,
    selectedQuantities: Array<String>,
    onQuantityChanged: (Long) -> Unit,
) {
    items(count = unselectedQuantities.size) { index ->
        QuantityPillRowItem(
            index,
            selectedQuantity,
            unselectedQuantities,
            selectedQuantities,
            onQuantityChanged
        )
    }
}
