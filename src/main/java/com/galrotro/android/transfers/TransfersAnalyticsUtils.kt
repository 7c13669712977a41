/*
 * Maps a ticket status to the tracker's transfers item status for analytics, pairing each status
 * with its same-named tracker value.
 */
package com.galrotro.android.transfers

import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.java.tracker.TsmEnumTransfersItemStatus

fun Ticket.Status.toItemStatus(): TsmEnumTransfersItemStatus {
    // The when has no else branch, so a newly added status stops compilation here until it is
    // mapped.
    return when (this) {
        Ticket.Status.AVAILABLE -> TsmEnumTransfersItemStatus.AVAILABLE
        Ticket.Status.UNAVAILABLE -> TsmEnumTransfersItemStatus.UNAVAILABLE
        Ticket.Status.ACCEPTED -> TsmEnumTransfersItemStatus.ACCEPTED
        Ticket.Status.PENDING -> TsmEnumTransfersItemStatus.PENDING
    }
}
