/*
 * Decides who holds a given party ticket and whether its barcode should be covered.
 * mapToPartiesClaimedProps finds the ticket's user and picks one of four states, and
 * shouldShowBarcodeCover then reads that state.
 */
package com.galrotro.eventtickets.presentation.props

import com.galrotro.domain.common.model.party.PartyClaimResponse
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.party.PartyUserResponse

sealed interface PartiesClaimedProps {
    data class ClaimedByYou(val user: PartyUserResponse) : PartiesClaimedProps

    data class ClaimedByGuest(val user: PartyUserResponse) : PartiesClaimedProps

    data class Reserved(val user: PartyUserResponse) : PartiesClaimedProps

    object Unclaimed : PartiesClaimedProps

    companion object {
        fun mapToPartiesClaimedProps(
            partyResponse: PartyResponse,
            currentTicketId: String,
            currentUserId: String?,
        ): PartiesClaimedProps {
            // Takes the first ticket with a matching id, so no match and a null user both yield
            // Unclaimed.
            val user = partyResponse.tickets
                .firstOrNull { it.ticketId == currentTicketId }
                ?.user

            // Checks run top to bottom, so Reserved means the current user also hosts. For
            // example, with ticket user u1 and current user u1, host u1 gives Reserved and host u9
            // gives ClaimedByYou.
            return when {
                user == null -> Unclaimed
                user.id != currentUserId -> ClaimedByGuest(user)
                partyResponse.host.id == user.id -> Reserved(user)
                else -> ClaimedByYou(user)
            }
        }

        /**
         * Only a ticket held by another user gets the cover, and null props leave it uncovered.
         */
        fun shouldShowBarcodeCover(props: PartiesClaimedProps?): Boolean {
            return when (props) {
                is ClaimedByGuest -> true
                is ClaimedByYou,
                is Reserved,
                is Unclaimed,
                null,
                -> false
            }
        }
    }
}
