/*
 * Reports the result of accepting or declining an incoming transfer. The on methods take only a
 * flag, while the tracker methods carry the Transfer on success, or the transfer data, status code
 * and an optional error message on failure.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.transfers.Transfer

interface TransferAcceptDeclineAnalytics {
    fun onTransferAcceptSuccess(value: Boolean)

    fun onTransferAcceptError(value: Boolean)

    fun onTransferDeclineSuccess(value: Boolean)

    fun onTransferDeclineError(value: Boolean)

    fun trackerAcceptSuccess(transfer: Transfer)

    fun trackerAcceptError(
        data: MyTicketsBuzzfeedContentTransferIncoming.Data,
        statusCode: Int,
        errorMessage: String?
    )

    fun trackerDeclineSuccess(transfer: Transfer)

    fun trackerDeclineError(
        data: MyTicketsBuzzfeedContentTransferIncoming.Data,
        statusCode: Int,
        errorMessage: String?
    )
}
