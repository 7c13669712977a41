/*
 * Holds one party's details: its identifiers, share link, host, claimed tickets and optional
 * integrated claims.
 */
package com.galrotro.parties.core.entity

import com.galrotro.domain.common.constraint.PartyLinkUuid
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.party.IntegratedClaims
import com.galrotro.domain.common.model.party.PartyClaimResponse
import com.galrotro.domain.common.model.party.PartyUserResponse

/**
 * Data class equality compares all seven fields, including every element of the tickets list.
 */
public data class Party(
  public val id: Long,
  public val eventId: EventId,
  public val shareUrl: String,
  public val linkUuid: PartyLinkUuid,
  public val host: PartyUserResponse,
  public val tickets: List<PartyClaimResponse>,
  public val integratedClaims: IntegratedClaims?
)
