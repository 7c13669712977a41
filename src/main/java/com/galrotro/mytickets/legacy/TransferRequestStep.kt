/*
 * Acts as one step of a transfer request chain, chosen by kind. Kind 0 turns a transfer id into
 * the decline request as an Observable. The other kinds take the resulting Transfer, report
 * success to both Analytics and the action tracker, and return Unit.
 */
package com.galrotro.mytickets.legacy

import com.galrotro.android.analytics.Analytics
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.java.tracker.TsmTransfersAcceptSuccess
import com.galrotro.java.tracker.TsmTransfersDeclineSuccess

class TransferRequestStep(
    private val controller: MyTicketsTransferAcceptController,
    private val kind: Byte
) : (Any) -> Any {
    /**
     * The input type depends on kind: a String id for kind 0 and a Transfer otherwise. A
     * mismatched value throws ClassCastException.
     */
    override fun invoke(value: Any): Any {
        return when (kind.toInt()) {
            // Kind 0 sends the transfer action, kind 1 tracks an accept, any other kind a decline
            0 -> {
                // The decline call requires coreGalroTroApi to be a GalroTroApiV2. toObservable
                // converts the request so the caller can chain later steps onto it.
                val transferId = value as String
                (controller.coreGalroTroApi as GalroTroApiV2).apiService.declineTransferById(transferId, emptyMap())
                    .toObservable()
            }
            1 -> {
                val transfer = value as Transfer
                (controller.transferAcceptDeclineAnalytics as Analytics).onTransferAcceptSuccess(false)
                val analytics = controller.analytics
                val success = TsmTransfersAcceptSuccess(transfer.id)
                // event and ticketGroup are nullable, so a missing one leaves the id field null
                // instead of throwing.
                success.event_id = transfer.event?.id
                success.ticket_group_id = transfer.ticketGroup?.id
                analytics.track(success)
                // Returns Unit, so this step passes on no data once tracking is done.
                Unit
            }
            else -> {
                val transfer = value as Transfer
                (controller.transferAcceptDeclineAnalytics as Analytics).onTransferDeclineSuccess(false)
                val analytics = controller.analytics
                val success = TsmTransfersDeclineSuccess(transfer.id)
                success.event_id = transfer.event?.id
                success.ticket_group_id = transfer.ticketGroup?.id
                analytics.track(success)
                Unit
            }
        }
    }
}
