/*
 * Defines the closed set of API call failures a FailureDomain can carry: an HTTP error code with
 * its message and body, a list of errors supplied by the API, a network timeout, or an unknown
 * failure.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.error.ApiError

interface GalroTroApiFailureDomain : FailureDomain<GalroTroApiFailureDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        data class HttpErrorCode(val code: Int, override val message: String?, val body: String?) :
            Failure()

        data class ApiDrivenErrorMessage(val errors: List<ApiError>) : Failure() {
            /**
             * Only the first error is exposed here, and it is null when the API returned an empty
             * list.
             */
            val error: ApiError? = errors.firstOrNull()
        }

        data object NetworkTimeout : Failure()

        /**
         * This case is both an API failure and an UnknownDomain, carrying the unknown failure
         * unchanged.
         */
        data class Unknown(override val failure: UnknownDomain.Failure) : Failure(), UnknownDomain
    }
}
