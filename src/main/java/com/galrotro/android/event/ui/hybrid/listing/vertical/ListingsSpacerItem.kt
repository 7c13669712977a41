/*
 * Adds an empty spacer that a lazy list can use as an item.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The LazyItemScope receiver is required because fillParentMaxHeight is only available inside a
 * lazy list item.
 */
internal val ListingsSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.fillParentMaxHeight(
            fraction = 0.5f,
        )
    )
}
