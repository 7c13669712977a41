package com.galrotro.parties.presentation

import com.galrotro.domain.common.model.party.PartyResponse

/**
 * Carries the party the update request returned.
 */
data class `PartiesOverviewMessage$UpdatePartyClaims$OnSuccess`(
    val partyResponse: PartyResponse,
) : PartiesOverviewMessage {
    override fun toString(): String = "OnSuccess(partyResponse=$partyResponse)"
}
