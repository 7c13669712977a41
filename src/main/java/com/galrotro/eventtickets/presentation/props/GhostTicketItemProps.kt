/*
 * Holds one ghost ticket's party and its three callbacks (shown, claim, find), plus a mutable
 * first-show flag. Equality, hashing and printing are written by hand over all five values, the
 * flag included.
 */
package com.galrotro.eventtickets.presentation.props

import com.galrotro.domain.common.model.party.EventTicketsPartyResponse

class GhostTicketItemProps(
    val party: EventTicketsPartyResponse,
    val onShown: () -> Unit,
    val onClickClaimTickets: () -> Unit,
    val onClickFindTickets: () -> Unit,
) {

    // Track if this is the first time this ticket is shown
    var isFirstShow = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GhostTicketItemProps) return false
        // The callbacks are compared by identity, so new lambdas on each build make otherwise
        // identical props unequal.
        return party == other.party &&
            isFirstShow == other.isFirstShow &&
            onShown == other.onShown &&
            onClickClaimTickets == other.onClickClaimTickets &&
            onClickFindTickets == other.onClickFindTickets
    }

    /**
     * The flag is part of the hash, so flipping it changes the hash of an instance already stored
     * in a hashed set or map.
     */
    override fun hashCode(): Int {
        var result = party.hashCode()
        result = 31 * result + isFirstShow.hashCode()
        result = 31 * result + onShown.hashCode()
        result = 31 * result + onClickClaimTickets.hashCode()
        result = 31 * result + onClickFindTickets.hashCode()
        return result
    }

    override fun toString(): String {
        return "GhostTicketItemProps(party=$party, isFirstShow=$isFirstShow, onShown=$onShown, onClickClaimTickets=$onClickClaimTickets, onClickFindTickets=$onClickFindTickets)"
    }

}
