/*
 * Models an auth-required failure around a throwable, and create wraps it in Impl to give callers
 * a FailureDomain.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

data class AuthRequiredDomainFailure(val backing: Throwable) : DomainFailure() {
    override val cause = backing

    companion object {
        /**
         * When no backing is passed, each call builds a new RuntimeException.
         */
        fun create(
            backing: Throwable =
                RuntimeException("An authorized user is required to perform this operation")
        ): FailureDomain<AuthRequiredDomainFailure> = AuthRequiredDomainFailure(backing).let(::Impl)
    }
}
