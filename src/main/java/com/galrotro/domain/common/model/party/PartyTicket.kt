package com.galrotro.domain.common.model.party

/**
 * A ticket shared in a party as the API sends it under "tickets", with its claim; the same shape
 * as [ApiPartyClaimResponse].
 */
typealias PartyTicket = ApiPartyClaimResponse
