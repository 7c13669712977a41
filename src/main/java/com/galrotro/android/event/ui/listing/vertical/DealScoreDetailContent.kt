package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

internal class DealScoreDetailContent(
    private val composables: MappedVerticalListRowComposables,
    private val hasDealQuality: Boolean,
    private val dealQualityColor: Color,
    private val dealQualityDisplayValue: String,
    private val dealQualityDisplayLabel: String,
    private val changedFlags: Int
) :
    (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The captured flags, with bit 0 set to force
     * recomposition, go to DealScoreDetail instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composables.DealScoreDetail(
            hasDealQuality = hasDealQuality,
            dealQualityColor = dealQualityColor,
            dealQualityDisplayValue = dealQualityDisplayValue,
            dealQualityDisplayLabel = dealQualityDisplayLabel,
            composer = composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
