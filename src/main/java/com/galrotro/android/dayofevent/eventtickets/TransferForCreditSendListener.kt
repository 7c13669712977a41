/*
 * Opens the send flow for the group captured at construction, passing all of its tickets and false
 * for the final argument.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicketGroup

class TransferForCreditSendListener internal constructor(
    private val fragment: EventTicketsFragment,
    private val validTicketGroup: EventTicketGroup,
) : EventTicketsTransferForCreditFragment.Companion.Listener {
    override fun onClickSend() {
        fragment.listener?.openSend(validTicketGroup, validTicketGroup.tickets, false)
    }
}
