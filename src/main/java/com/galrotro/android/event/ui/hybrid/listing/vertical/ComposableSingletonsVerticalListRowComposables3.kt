package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Accessible tag with companion
 */
internal object ComposableSingletonsVerticalListRowComposables3 {
    /**
     * Untracked lambda with its own key. The block captures nothing, so a fixed, shared instance
     * is enough.
     */
    internal val lambda1: ComposableLambdaImpl = composableLambdaInstance(
        1306897741,
        @Composable {
            // The first label matches the one-label ACCESSIBLE sample, so only the added companion
            // line differs between the two tags.
            VerticalListRowComposables.Tag(
                tagType = VerticalListRowComposables.TagType.ACCESSIBLE,
                text =
                listOf(
                    "Aisle Transfer",
                    "Aisle Transfer Companion",
                ),
            )
        },
        false,
    )
}
