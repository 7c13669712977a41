/*
 * Extension helper that checks whether a ticket group has any wallet links.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

/**
 * Returns true when at least one ticket has a non-null, non-empty googleWalletUrl, so an empty
 * ticket list gives false.
 */
internal fun EventTicketGroup.hasTicketsWithGooglePay(): Boolean {
    return tickets.any { it.googleWalletUrl.isNullOrEmpty() == false }
}
