/*
 * Supplies one fixed composable lambda that renders an obstructed-type tag with a single label.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

/**
 * Obstructed View tag
 */
internal object ComposableSingletonsVerticalListRowComposables1 {
    /**
     * Created once with the object, and each call runs VerticalListRowComposables.Tag with
     * TagType.OBSTRUCTED.
     */
    internal val lambda1: @Composable () -> Unit = {
        VerticalListRowComposables.Tag(
            tagType = VerticalListRowComposables.TagType.OBSTRUCTED,
            tags = listOf(
                "Partial View",
            ),
        )
    }
}
