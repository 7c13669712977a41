/*
 * Turns raw inputs into party observation failures wrapped as FailureDomain, so callers get one
 * interface type for either case.
 */
package com.galrotro.parties.core.failure

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId

public object PartyObservationFailureMapper {
  /**
   * The cast throws ClassCastException if the given domain's failure is not a restricted API
   * failure, so only that kind may be passed.
   */
  public fun createFromRestrictedNetworkFailure(
    domain: DomainFailure.AbstractFailureDomain<*>
  ): FailureDomain<PartyObservationFailure> =
    PartyObservationFailureDomainImpl(
      failure = PartyObservationFailure.RestrictedNetworkFailure(
        domain.failure as GalroTroRestrictedApiFailureDomain.Failure
      )
    )

  /**
   * Arguments are passed by name, so the parameter order here need not match the PartyNotFound
   * constructor.
   */
  public fun createPartyNotFound(
    partyId: Long,
    eventId: EventId
  ): FailureDomain<PartyObservationFailure> =
    PartyObservationFailureDomainImpl(
      failure = PartyObservationFailure.PartyNotFound(
        partyId = partyId,
        eventId = eventId,
      )
    )
}
