/*
 * Stores one listing's deal-quality flag, colour, value and label, and passes them to
 * composables.DealScoreDetail when invoked.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class DealScoreDetailContent(
    private val composables: MappedVerticalListRowComposables,
    private val hasDealQuality: Boolean,
    private val dealQualityColor: Color,
    private val dealQualityDisplayValue: String,
    private val dealQualityDisplayLabel: String
) {
    @Composable
    operator fun invoke() {
        // Named arguments tie each field to its parameter, so the two String values cannot be
        // swapped by reordering.
        composables.DealScoreDetail(
            hasDealQuality = hasDealQuality,
            color = dealQualityColor,
            dealQualityDisplayValue = dealQualityDisplayValue,
            dealQualityDisplayLabel = dealQualityDisplayLabel
        )
    }
}
