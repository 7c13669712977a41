/*
 * Models the bulk price-editing bottom sheet as either loading or loaded with per-event props and
 * three Int-taking callbacks.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import kotlinx.collections.immutable.ImmutableList

sealed class BulkEditPriceBottomSheetProps {
    /**
     * A plain class rather than an object, so instances compare by identity.
     */
    class Loading : BulkEditPriceBottomSheetProps()

    data class Loaded(val eventsProps: ImmutableList<BulkTicketSaleEventProps>, val onUserTappedDone: (Int) -> Unit, val onUserTappedNext: (Int) -> Unit, val onUserTappedPrevious: (Int) -> Unit) :
        BulkEditPriceBottomSheetProps()
}
