/*
 * Groups the transferable tickets to list with the callback for the view-all action.
 */
package com.galrotro.android.transfers.view.compose

import kotlinx.collections.immutable.ImmutableList

public data class TransferManagerViewProps(
    public val tickets: ImmutableList<TransferableTicketViewProps>,
    public val viewAllClickListener: () -> Unit,
)
