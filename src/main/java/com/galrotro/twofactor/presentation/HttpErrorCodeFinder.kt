/*
 * Searches a possibly nested failure chain for an HTTP error code failure, peeling off one
 * FailureDomain wrapper per loop pass.
 */
package com.galrotro.twofactor.presentation

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

// Walks down nested failure domains until an HTTP error code failure is found
internal fun DomainFailure?.findHttpErrorCode(): GalroTroApiFailureDomain.Failure.HttpErrorCode? {
    var current: DomainFailure? = this

    // A null receiver skips the loop entirely and yields null.
    while (current != null) {
        when (current) {
            is GalroTroApiFailureDomain.Failure.HttpErrorCode -> return current

            is FailureDomain<*> -> {
                current = current.failure
            }

            else -> {
                // A failure that is neither an HTTP error code nor a domain wrapper stops the
                // search, so the result is null.
                break
            }
        }
    }

    return null
}
