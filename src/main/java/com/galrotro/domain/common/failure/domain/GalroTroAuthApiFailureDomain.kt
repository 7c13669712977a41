/*
 * Defines the failures an auth API call can produce. It mirrors the general API failures and adds
 * two cases: a login that needs verification, with its API errors, and a required second factor,
 * with its error data.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.auth.AuthApiErrorData

@Deprecated(message = "")
interface GalroTroAuthApiFailureDomain : FailureDomain<GalroTroAuthApiFailureDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        data class HttpErrorCode(val code: Int, override val message: String?, val body: String?) :
            Failure()

        data class ApiDrivenErrorMessage(val errors: List<ApiError>) : Failure() {
            /**
             * This is null when the error list is empty.
             */
            val error: ApiError? = errors.firstOrNull()
        }

        /**
         * Keeps the full error list; unlike ApiDrivenErrorMessage, it offers no first-error
         * shortcut.
         */
        data class UserLoginRequiresVerification(val errors: List<ApiError>) : Failure()

        data class TwoFactorAuthRequired(val data: AuthApiErrorData) : Failure()

        data object NetworkTimeout : Failure()

        data class Unknown(override val failure: UnknownDomain.Failure) : Failure(), UnknownDomain
    }
}
