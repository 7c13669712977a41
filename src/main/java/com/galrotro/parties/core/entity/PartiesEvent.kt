/*
 * Pairs a party with its event title, which may be absent.
 */
package com.galrotro.parties.core.entity

import com.galrotro.domain.common.model.rally.TitleMetadata

public data class PartiesEvent(
  public val party: Party,
  public val eventTitle: TitleMetadata?
)
