package com.galrotro.eventtickets.view.legacy

import androidx.compose.runtime.Composable
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.compose.TransferForCreditComposables
import com.galrotro.eventtickets.view.compose.TransferForCreditProps

/**
 * The transfer-for-credit sheet content for the given bucket, with accept and decline wired to the
 * offer buttons.
 */
@Composable
internal fun TransferCreditsBottomSheetScreen(
    onAcceptOffer: () -> Unit,
    onDeclineOffer: () -> Unit,
    transferForCreditFlag: EventTicketsFragment.TransferForCreditBucket,
) {
    TransferForCreditComposables.TransferForCreditBottomSheetContent(
        props = TransferForCreditProps(
            transferForCreditBucket = transferForCreditFlag,
            onOfferAccept = onAcceptOffer,
            onOfferDecline = onDeclineOffer,
        ),
    )
}
