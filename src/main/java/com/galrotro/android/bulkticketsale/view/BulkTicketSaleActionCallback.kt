/*
 * Builds the callbacks that leave the bulk ticket sale flow or submit a listing, and returns each
 * as a lambda. The exit callback clears the initialisation flag, calls onExit, and then reports
 * the exit through props.trackExit. The submit callback acts only when the async summary data has
 * loaded and its button props allow listing.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryButtonProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.presentation.props.AsyncProps

/**
 * 1. Reset the flag
 * 2. Track exit from bulk ticket sale flow
 */
fun BulkTicketSaleActionCallback(
    onExit: () -> Unit,
    props: BulkTicketSaleProps,
    sheetState: PagerState,
    hasInitialisedState: MutableState<Boolean>,
): () -> Unit = {
    // 1. Reset the flag
    hasInitialisedState.value = false

    onExit()

    // 2. Track exit from bulk ticket sale flow
    props.trackExit.invoke()
}

/**
 * Nothing runs until the returned lambda is invoked. Loading and NotEligibleToListTickets do
 * nothing, and a Failure throws IllegalStateException through error().
 */
fun BulkTicketSaleSummaryScreenProps.BulkTicketSaleActionCallback(
    guaranteedProps: AsyncProps<BulkTicketSaleSummaryScreenProps.AsyncData, *>,
    dialogViewModelId: String,
    onBackClick: () -> Unit,
): () -> Unit = {
    when (guaranteedProps) {
        AsyncProps.Loading -> Unit
        is AsyncProps.Success -> {
            // The !! makes a Success with null data throw NullPointerException.
            val asyncButtonProps = guaranteedProps.data!!.buttonProps
            when (asyncButtonProps) {
                is BulkTicketSaleSummaryButtonProps.EligibleToListTickets -> {
                    // The listing dialog is submitted with its id before the listing tap is
                    // reported, and only then does the screen go back.
                    onPartiesConfirmListingDialogSubmit.invoke(dialogViewModelId)
                    asyncButtonProps.onUserTappedListTickets.invoke()
                    onBackClick()
                }
                is BulkTicketSaleSummaryButtonProps.NotEligibleToListTickets -> Unit
            }
        }
        is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
    }
}
