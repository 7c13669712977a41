package com.galrotro.android.mlbticketscarousel.view

/**
 * MlbTicketCarousel fills transactionId with props.ticketGroupId.
 */
data class TransactionIdBasedIdentifier(
    val transactionId: String
)
