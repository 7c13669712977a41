package com.galrotro.eventtickets.view.legacy.transfersell

interface EventTicketsTransferSellController {

    interface Listener

    /**
     * Pending cancels are keyed by fulfillment id; empty by default.
     */
    data class Model(
        val pendingCancels: Map<String, EventTicketsTransferSellPendingCancel> = mapOf()
    )
}
