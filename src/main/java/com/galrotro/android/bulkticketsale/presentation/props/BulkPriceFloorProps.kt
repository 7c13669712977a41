package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.browse.view.BrowseComposablesLambda
import androidx.compose.ui.draw.CacheDrawScopeLambda

/**
 * All three floor values may be null. isPriceFloorAvailable is computed by the reducer from min
 * and max.
 */
data class BulkPriceFloorProps(
    val userPriceFloor: Int?,
    val minPriceFloor: Int?,
    val maxPriceFloor: Int?,
    val isPriceFloorAvailable: Boolean,
    val onSetPriceFloor: BulkTicketSaleEventPropsLambda,
    val onMinimumPriceFieldShown: CacheDrawScopeLambda,
    val onMinimumPriceValidationFailed: BrowseComposablesLambda,
    val onUserSubmittedWithMinimumPrice: BulkTicketSaleEventPropsLambda,
)
