/*
 * Searches a possibly nested failure chain for an API-driven error message, unwrapping one
 * FailureDomain layer per loop pass; the rate-limit check in the verification effects relies on
 * it.
 */
package com.galrotro.twofactor.presentation

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

// Walks down nested failure domains until an API-driven error message is found
internal fun DomainFailure?.findApiDrivenErrorMessage(): GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage? {
    var current: DomainFailure? = this

    while (current != null) {
        when (current) {
            is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> return current

            is FailureDomain<*> -> {
                current = current.failure
            }

            else -> {
                // Any failure that is neither the target nor a domain wrapper ends the walk, so
                // the function returns null.
                break
            }
        }
    }

    return null
}
