/*
 * Reports whether any of the party's tickets belongs to the given user. A null userId always gives
 * false.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.party.PartyResponse

internal class PartyHasUserTickets(
    private val party: PartyResponse,
    private val userId: Long?,
) : () -> Boolean {
    /**
     * For example, a userId of 42 matches only tickets whose user id is the string "42". Tickets
     * with no user never match.
     */
    override fun invoke() = userId != null && party.tickets.any {
        it.user?.id == userId?.toString()
    }
}
