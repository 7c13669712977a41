/*
 * Reports a failed accept or decline of an incoming transfer in two ways. It calls the Analytics
 * error callback with false, and it tracks an error event that carries the HTTP method, the
 * transfer id and an optional status code.
 */
package com.galrotro.mytickets.legacy

import com.galrotro.android.analytics.Analytics
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.java.tracker.TsmTransfersAcceptError
import com.galrotro.java.tracker.TsmTransfersDeclineError

class TransferErrorTracker(
    private val controller: MyTicketsTransferAcceptController,
    private val data: MyTicketsBuzzfeedContentTransferIncoming.Data,
    private val kind: Byte
) : (Int?, String?) -> Unit {
    override fun invoke(statusCode: Int?, method: String?) {
        // Both branches cast transferAcceptDeclineAnalytics to Analytics. The controller must
        // therefore be built with an Analytics implementation, or a ClassCastException is thrown.
        when (kind.toInt()) {
            // Kind 0 tracks a decline error, any other kind an accept error
            0 -> {
                (controller.transferAcceptDeclineAnalytics as Analytics).onTransferDeclineError(false)
                // transferId is a String parsed with toLong, so a non-numeric id throws
                // NumberFormatException before anything is tracked.
                controller.analytics.track(
                    TsmTransfersDeclineError(
                        method,
                        data.transferId.toLong(),
                        statusCode?.toLong()
                    ).apply {
                        // These fields are set after construction. A null eventId leaves event_id
                        // null instead of failing.
                        event_id = data.event.eventId?.toLong()
                        ticket_group_id = data.ticketGroupId
                    }
                )
            }
            else -> {
                (controller.transferAcceptDeclineAnalytics as Analytics).onTransferAcceptError(false)
                controller.analytics.track(
                    TsmTransfersAcceptError(
                        method,
                        data.transferId.toLong(),
                        statusCode?.toLong()
                    ).apply {
                        event_id = data.event.eventId?.toLong()
                        ticket_group_id = data.ticketGroupId
                    }
                )
            }
        }
    }
}
