/*
 * Holds the tickets a transfer manager view lists and the callback for its view-all action.
 */
package com.galrotro.android.transfers

import kotlinx.collections.immutable.ImmutableList

data class TransferManagerViewProps(
    val tickets: ImmutableList<TransferableTicketViewProps>,
    val viewAllClickListener: () -> Unit,
)
