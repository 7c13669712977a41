/*
 * Holds a party's host, ticket claims and optional claim and type details, read from the
 * snake_case JSON keys and passable between Android components as a Parcelable. Its helpers order
 * claim holders for display and report whether any ticket has no holder.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcelable
import com.galrotro.domain.common.constraint.PartyLinkUuid
import com.galrotro.domain.common.identifier.EventId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class EventTicketsPartyResponse(
    @SerialName("id") val id: Long,
    @SerialName("event_id") val eventId: EventId,
    @SerialName("share_url") val shareUrl: String,
    @SerialName("link_uuid") val linkUuid: PartyLinkUuid,
    @SerialName("host") val host: PartyUserResponse,
    @SerialName("tickets") val tickets: List<PartyClaimResponse>,
    @SerialName("integrated_tickets_claim_information") val integratedClaims: IntegratedClaims? = null,
    @SerialName("party_type") val partyType: PartyType? = null,
) : Parcelable {
    // Distinct users holding claims; with a current user, the host is included and the current user is moved first.
    public fun getOrderedUserList(currentUserId: String?): List<PartyUserResponse> {
        // toSet drops repeated users by equality while keeping first-seen order.
        val users = tickets.mapNotNull { ticketClaim -> ticketClaim.user }.toSet().toList().toMutableList()

        if (currentUserId == null) return users

        // Membership uses whole-object equality, not just id.
        if (!users.contains(host)) {
            users.add(0, host)
        }

        // Example: claim holders [A, B], host H not among them, current user B gives [H, A, B],
        // then [B, H, A].
        users.firstOrNull { user -> user.id == currentUserId }?.let {
            users.remove(it)
            users.add(0, it)
        }

        return users
    }

    /**
     * Returns false for an empty ticket list.
     */
    public fun hasUnclaimedTickets(): Boolean = tickets.any { it.user == null }
}
