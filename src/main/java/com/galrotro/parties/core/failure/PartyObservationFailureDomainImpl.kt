/*
 * Wraps a party observation failure so it can be handed on as a FailureDomain.
 */
package com.galrotro.parties.core.failure

import com.galrotro.domain.common.failure.FailureDomain

@JvmInline
internal value class PartyObservationFailureDomainImpl(
  override val failure: PartyObservationFailure
) : FailureDomain<PartyObservationFailure>
