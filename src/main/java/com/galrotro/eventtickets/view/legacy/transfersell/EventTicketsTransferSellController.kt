package com.galrotro.eventtickets.view.legacy.transfersell

import com.galrotro.domain.common.model.tickets.ListingTransferData

interface EventTicketsTransferSellController {

    interface Listener {
        /**
         * Told when a cancel or delist request failed; does nothing unless overridden.
         */
        fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type) {}
    }

    /**
     * Pending cancels are keyed by fulfillment id; empty by default.
     */
    data class Model(
        val pendingCancels: Map<String, EventTicketsTransferSellPendingCancel> = mapOf()
    )
}
