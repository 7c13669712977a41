package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.java.tracker.TsmEnumSellSmartPricingItemType

/**
 * Props for the Smart Pricing tutorial overlay.
 */
public data class SmartPricingTutorialOverlayProps(
    // Visibility
    val shouldShow: Boolean,
    // Callbacks
    val onTrySmartPricing: () -> Unit,
    val onLearnMore: () -> Unit,
    val onMaybeLater: () -> Unit,
    val onShown: () -> Unit,
    val onTakeoverClicked: (TsmEnumSellSmartPricingItemType) -> Unit,
    val onLearnMoreClicked: () -> Unit,
)
