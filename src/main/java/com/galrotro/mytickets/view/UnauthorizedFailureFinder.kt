/*
 * Walks a chain of nested failures and returns the first Failure.Unauthorized found, or null.
 */
package com.galrotro.mytickets.view

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain.Failure

private object UnauthorizedFailureFinder : (DomainFailure) -> Failure.Unauthorized? {
    override fun invoke(domainFailure: DomainFailure): Failure.Unauthorized? {
        var nextFailure: DomainFailure? = domainFailure

        while (nextFailure != null && nextFailure !is Failure.Unauthorized) {
            // A link that is not a FailureDomain turns into null, ending the walk with a null
            // result.
            nextFailure = (nextFailure as? FailureDomain<*>)?.failure
        }

        return nextFailure as? Failure.Unauthorized
    }
}
