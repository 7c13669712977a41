/*
 * Models whether the deal-score warning card is hidden or shown. Shown carries optional
 * price-range, currency and callback data, and every field defaults to null, so Shown() is valid.
 */
package com.galrotro.android.sellactivitylist.presentation.props

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Deal Score Warning Props for partner price too far below recommended.
 */
sealed interface DealScoreWarningProps {
    @Immutable
    @Stable
    data object Hidden : DealScoreWarningProps

    /**
     * Data-class equality compares the two lambdas by reference, so rebuilding the callbacks on
     * each pass makes otherwise equal Shown values differ.
     */
    @Immutable
    @Stable
    data class Shown(
        val type: DealScoreWarningType? = null,
        val currentPrice: Double? = null,
        val recommendedPriceLower: Double? = null,
        val recommendedPriceUpper: Double? = null,
        val currency: String? = null,
        val onTrySmartPricing: (() -> Unit)? = null,
        val onEditPrice: (() -> Unit)? = null,
    ) : DealScoreWarningProps
}
