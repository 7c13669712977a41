/*
 * Defines the failures of venue commerce partner authorization: a missing authorization, or an
 * unknown failure wrapped so it still belongs to this domain.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import javax.inject.Inject

interface VenueCommercePartnerAuthDomain : FailureDomain<VenueCommercePartnerAuthDomain.Failure> {
  sealed class Failure : DomainFailure() {
    object MissingAuthorization : Failure()
    data class Unknown(override val failure: UnknownDomain.Failure) : Failure(), UnknownDomain
  }

  class Mapper @Inject constructor() {
    /**
     * Wraps the generic failure unchanged so callers can return it as this domain's type.
     */
    fun fromUnknownFailure(failure: UnknownDomain.Failure): Failure.Unknown {
      return Failure.Unknown(failure)
    }
  }
}
