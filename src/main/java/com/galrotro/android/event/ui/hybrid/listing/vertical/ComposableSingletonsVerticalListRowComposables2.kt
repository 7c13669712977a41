/*
 * Supplies one fixed composable lambda that renders an accessible-type tag with a single label.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

/**
 * Accessible tag
 */
internal object ComposableSingletonsVerticalListRowComposables2 {
    /**
     * The list holds one entry, so this shows the single-label case of TagType.ACCESSIBLE.
     */
    internal val lambda1: @Composable () -> Unit = {
        VerticalListRowComposables.Tag(
            tagType = VerticalListRowComposables.TagType.ACCESSIBLE,
            tags = listOf(
                "Aisle Transfer",
            ),
        )
    }
}
