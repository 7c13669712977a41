/*
 * Maps each ticket status to the tracker's transfer status of the same name; the exhaustive when
 * fails to compile if a status is added without a mapping.
 */
package com.galrotro.android.transfers.view

import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.java.tracker.TsmEnumTransfersStatus

fun Ticket.Status.toItemStatus(): TsmEnumTransfersStatus {
    return when (this) {
        Ticket.Status.AVAILABLE -> TsmEnumTransfersStatus.AVAILABLE
        Ticket.Status.UNAVAILABLE -> TsmEnumTransfersStatus.UNAVAILABLE
        Ticket.Status.ACCEPTED -> TsmEnumTransfersStatus.ACCEPTED
        Ticket.Status.PENDING -> TsmEnumTransfersStatus.PENDING
    }
}
