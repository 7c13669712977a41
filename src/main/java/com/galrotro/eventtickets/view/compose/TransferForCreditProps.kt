/*
 * Carries the credit bucket that picks the sheet's content and the accept and decline tap
 * callbacks.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.eventtickets.view.EventTicketsFragment

internal data class TransferForCreditProps(
    val transferForCreditBucket: EventTicketsFragment.TransferForCreditBucket,
    val onOfferAccept: () -> Unit,
    val onOfferDecline: () -> Unit,
)
