/*
 * Searches a failure and the failures it wraps for the first UnknownDomain failure, returning null
 * if the chain ends without one.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain

// Walks the chain of wrapped failures until an UnknownDomain failure is found.
object PossibleCauseUnknownDomainFinder : (DomainFailure) -> UnknownDomain.Failure? {
    override fun invoke(failure: DomainFailure): UnknownDomain.Failure? {
        var nextPossibleFailure: DomainFailure? = failure
        while (nextPossibleFailure != null && nextPossibleFailure !is UnknownDomain.Failure) {
            // A failure that does not wrap another becomes null here, which ends the loop.
            nextPossibleFailure = (nextPossibleFailure as? FailureDomain<*>)?.failure
        }

        return nextPossibleFailure as? UnknownDomain.Failure
    }
}
