/*
 * Supplies one fixed composable lambda that renders an accessible-type tag with two labels.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

/**
 * Accessible tag with companion
 */
internal object ComposableSingletonsVerticalListRowComposables3 {
    /**
     * Differs from the single-label accessible lambda only by its second list entry, so it shows
     * Tag with more than one label.
     */
    internal val lambda1: @Composable () -> Unit = {
        VerticalListRowComposables.Tag(
            tagType = VerticalListRowComposables.TagType.ACCESSIBLE,
            tags = listOf(
                "Aisle Transfer",
                "Aisle Transfer Companion",
            ),
        )
    }
}
