/*
 * Carries one event's user, minimum and maximum price floors and an availability flag. It also
 * holds callbacks that report floor changes and minimum-price field display, validation failure
 * and submission.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import java.math.BigDecimal

data class BulkPriceFloorProps(
    val userPriceFloor: Int?,
    val minPriceFloor: Int?,
    val maxPriceFloor: Int?,
    val isPriceFloorAvailable: Boolean,
    val onSetPriceFloor: (Int?) -> Unit,
    val onMinimumPriceFieldShown: (BigDecimal) -> Unit,
    val onMinimumPriceValidationFailed: (BigDecimal) -> Unit,
    val onUserSubmittedWithMinimumPrice: (BigDecimal) -> Unit,
)
