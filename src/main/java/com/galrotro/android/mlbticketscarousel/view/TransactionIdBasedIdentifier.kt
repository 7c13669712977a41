/*
 * Wraps a transaction id string as a TicketsIdentifier for the tickets library.
 */
package com.galrotro.android.mlbticketscarousel.view

import com.dalrira.ballpark.tickets.TicketsIdentifier

data class TransactionIdBasedIdentifier(
    val transactionId: String
) : TicketsIdentifier
