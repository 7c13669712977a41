/*
 * Finds the API-driven error message inside a chain of nested failures, or null; being a function
 * object, it can stand in for a matching lambda.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

object PayoutUpdateFailureTracePossibleCause : (DomainFailure) -> GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage? {
    override fun invoke(domainFailure: DomainFailure): GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage? {
        var failure: DomainFailure? = domainFailure

        // Each FailureDomain layer is unwrapped; two wrappers around the message take two passes,
        // and any other failure type yields null.
        while (failure != null && failure !is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) {
            failure =
                when (failure) {
                    is FailureDomain<*> -> failure.failure
                    else -> return null
                }
        }

        return failure as? GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage
    }
}
