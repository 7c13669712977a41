/*
 * Holds one price floor props entry for each event in the bottom sheet.
 */
package com.galrotro.android.bulkticketsale.presentation.props

data class BulkPriceFloorBottomSheetProps(
    val events: List<BulkPriceFloorProps>
)
