/*
 * Sheet state for picking one pricing mode before the per-event screens appear.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.domain.common.model.sales.PricingStrategyType

public data class PricingUpfrontProps(
    val selectedMode: PricingStrategyType,
    val onPricingModeSelected: (PricingStrategyType) -> Unit,
    val onSheetClosed: () -> Unit,
)
