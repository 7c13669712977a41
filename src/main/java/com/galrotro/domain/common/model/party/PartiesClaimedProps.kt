/*
 * Classifies who holds a given ticket in a party (nobody, the current user as host, the current
 * user, or someone else) and decides from that state whether the barcode is covered.
 */
package com.galrotro.domain.common.model.party

sealed interface PartiesClaimedProps {
    object Unclaimed : PartiesClaimedProps

    data class Reserved(val user: PartyUserResponse) : PartiesClaimedProps
    data class ClaimedByYou(val user: PartyUserResponse) : PartiesClaimedProps
    data class ClaimedByGuest(val user: PartyUserResponse) : PartiesClaimedProps

    companion object {
        fun mapToPartiesClaimedProps(
            partyResponse: EventTicketsPartyResponse,
            currentTicketId: String,
            currentUserId: String?
        ): PartiesClaimedProps {
            // If no ticket carries currentTicketId, the result is Unclaimed.
            val user = partyResponse.tickets.firstOrNull { it.ticketId == currentTicketId }?.user ?: return Unclaimed
            return when {
                // Host ownership is tested before ClaimedByYou, so a current user who is also the
                // host gets Reserved.
                user.id == currentUserId && partyResponse.host.id == currentUserId -> Reserved(user)
                user.id == currentUserId -> ClaimedByYou(user)
                else -> ClaimedByGuest(user)
            }
        }

        /**
         * Covers the barcode for a guest's ticket or an unclaimed one, but not for the user's own,
         * a reserved or a null state.
         */
        fun shouldShowBarcodeCover(partiesClaimedProps: PartiesClaimedProps?): Boolean {
            return when (partiesClaimedProps) {
                is ClaimedByGuest, Unclaimed -> true
                is ClaimedByYou, is Reserved, null -> false
            }
        }
    }
}
