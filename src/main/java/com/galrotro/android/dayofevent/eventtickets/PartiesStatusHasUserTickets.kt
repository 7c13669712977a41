/*
 * Checks whether the party being managed holds any ticket assigned to the given user. It compares
 * user ids as strings.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.party.PartiesStatus

internal class PartiesStatusHasUserTickets(
    private val partiesStatus: PartiesStatus,
    private val userId: Long?,
) : () -> Boolean {
    /**
     * The status must be PartiesStatus.Manage, or this cast throws. With a null userId, every
     * check is false, so the result is false.
     */
    override fun invoke() = (partiesStatus as PartiesStatus.Manage).party.tickets.any {
        userId != null && it.user?.id == userId.toString()
    }
}
