/*
 * Serializable request body holding a list of scopes, each pairing optional event, domain or
 * subscription identifiers with a list of ticket acknowledgement reactions.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class EventTicketAcknowledgementsRequest(
    val scopes: List<Scope>,
) {
    /**
     * eventId has no default, so decoding requires its key even when its value is null, while
     * domain_id and subscription_number may be omitted and become null.
     */
    @Serializable
    public data class Scope(
        @SerialName("event_id")
        val eventId: Long?,
        @SerialName("domain_id")
        val domainId: String? = null,
        @SerialName("subscription_number")
        val subscriptionNumber: String? = null,
        val reactions: List<TicketAcknowledgementReaction>,
    )
}
