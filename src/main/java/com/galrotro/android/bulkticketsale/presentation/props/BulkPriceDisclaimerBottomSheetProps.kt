/*
 * Holds the BulkDisclaimerConfig that a price disclaimer bottom sheet receives.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.domain.common.model.sales.BulkDisclaimerConfig

data class BulkPriceDisclaimerBottomSheetProps(
    val config: BulkDisclaimerConfig,
)
