/*
 * Models the two ways observing a party can fail: a restricted network failure wrapping the
 * underlying failure, or a missing party identified by event and party id.
 */
package com.galrotro.parties.core.failure

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId

public sealed class PartyObservationFailure : DomainFailure() {
  public class RestrictedNetworkFailure(
    override val failure: GalroTroRestrictedApiFailureDomain.Failure
  ) : PartyObservationFailure(), FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>

  public data class PartyNotFound(val eventId: EventId, val partyId: Long) : PartyObservationFailure() {
    /**
     * A new exception is built on each read, and cause is not a constructor property, so it plays
     * no part in equality.
     */
    override val cause: Throwable
      get() = RuntimeException("Could not find Party for eventId=$eventId, partyId=$partyId")
  }
}
