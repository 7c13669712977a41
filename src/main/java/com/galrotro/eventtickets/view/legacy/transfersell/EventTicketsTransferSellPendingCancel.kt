package com.galrotro.eventtickets.view.legacy.transfersell

/**
 * A transfer cancel that was sent for one fulfillment and has not finished yet; the controller
 * keys these by fulfillment id.
 */
data class EventTicketsTransferSellPendingCancel(
    val cancelUrl: String,
)
