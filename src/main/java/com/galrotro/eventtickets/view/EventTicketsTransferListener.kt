package com.galrotro.eventtickets.view

/**
 * Told when the user accepts the transfer-for-credit offer.
 */
interface EventTicketsTransferListener {
    fun onAcceptTransferForCredit()
}
