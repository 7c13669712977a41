/*
 * Models the price-edit bottom sheet as either loading or loaded with an immutable list of
 * per-event props.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import kotlinx.collections.immutable.ImmutableList

sealed class BulkEditPriceBottomSheetProps {

    object Loading : BulkEditPriceBottomSheetProps()

    data class Loaded(val eventsProps: ImmutableList<BulkTicketSaleEventProps>) : BulkEditPriceBottomSheetProps()
}
