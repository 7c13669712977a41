/*
 * Holds guest claim screen state: the party link, async party and login-status loads, chosen
 * ticket count, claim-in-progress flag and optional claim error.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.domain.common.constraint.PartyLinkUuid
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.presentation.Async

data class PartiesGuestClaimModel(
    val partyLinkUuid: PartyLinkUuid,
    val party: Async<PartyResponse, *>,
    val isLoggedIn: Async<Boolean, *>,
    val selectedTicketCount: Int,
    val isLoadingClaim: Boolean,
    val claimError: ClaimError?,
)
