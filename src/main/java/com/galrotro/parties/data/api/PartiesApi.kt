/*
 * Retrofit service for the parties HTTP endpoints, each a suspend function whose annotations give
 * the HTTP method and path. The party link UUID fills the path segment, request objects are sent
 * as the body, and most calls return the party as a PartyResponse.
 */
package com.galrotro.parties.data.api

import com.galrotro.domain.common.model.party.PartyClaimAvailableTicketsRequest
import com.galrotro.domain.common.model.party.PartyClaimTicketsRequest
import com.galrotro.domain.common.model.party.PartyRemoveGuestRequest
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.party.PartyTicketsRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

public interface PartiesApi {
    @POST("parties")
    public suspend fun createParty(
        @Body tickets: PartyTicketsRequest,
    ): PartyResponse

    @GET("parties/{party_link_uuid}")
    public suspend fun getParty(
        @Path("party_link_uuid") partyLinkUuid: String,
    ): PartyResponse

    /**
     * Returns Unit, so any response body is not read into a party.
     */
    @DELETE("parties/{party_link_uuid}")
    public suspend fun cancelParty(
        @Path("party_link_uuid") partyLinkUuid: String,
    )

    @POST("parties/{party_link_uuid}/claim_available_tickets")
    public suspend fun claimAvailableTickets(
        @Path("party_link_uuid") partyLinkUuid: String,
        @Body claimAvailableTicketsRequest: PartyClaimAvailableTicketsRequest,
    ): PartyResponse

    @POST("parties/{party_link_uuid}/claim_tickets")
    public suspend fun claimTickets(
        @Path("party_link_uuid") partyLinkUuid: String,
        @Body claimTicketsRequest: PartyClaimTicketsRequest,
    ): PartyResponse

    /**
     * The leading slash resolves this path from the base URL's host root, unlike the relative
     * paths above.
     */
    @POST("/parties/{party_link_uuid}/remove_guest")
    public suspend fun removeGuest(
        @Path("party_link_uuid") partyLinkUuid: String,
        @Body removeGuestRequest: PartyRemoveGuestRequest,
    ): PartyResponse
}
