/*
 * Declares location failures for a FailureDomain, whose single case, LocationNotAvailable, is a
 * singleton object.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

interface LocationFailureDomain : FailureDomain<LocationFailureDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        object LocationNotAvailable : Failure()
    }
}
