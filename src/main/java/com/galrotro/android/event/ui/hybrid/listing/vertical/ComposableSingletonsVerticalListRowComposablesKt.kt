/*
 * Holds parameterless composable lambdas as object fields, so each preview or tag sample is
 * created once and every caller reuses the same instance.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable

object `ComposableSingletons$VerticalListRowComposablesKt` {
    val lambda_1: @Composable () -> Unit =
        { VerticalListRowPreview() }
    val lambda_2: @Composable () -> Unit =
        { VerticalListRowPreviewBest() }
    val lambda_3: @Composable () -> Unit =
        { VerticalListRowPreviewHighestFace() }
    /**
     * Renders an ACCESSIBLE Tag with two labels, the first longer than the second.
     */
    val lambda_4: @Composable () -> Unit =
        {
            VerticalListRowComposables.Tag(
                VerticalListRowComposables.TagType.ACCESSIBLE,
                listOf("Aisle Transfer Very Long Text", "Aisle Transfer Companion"),
            )
        }
}
