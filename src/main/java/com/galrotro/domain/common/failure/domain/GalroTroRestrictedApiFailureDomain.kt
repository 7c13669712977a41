/*
 * Models failures of restricted API calls as a sealed set: an unauthorized case, or a general API
 * failure wrapped unchanged. Impl carries one such failure as the domain, and the companion builds
 * the two common cases.
 */
package com.galrotro.domain.common.failure.domain

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import kotlin.jvm.JvmInline

interface GalroTroRestrictedApiFailureDomain :
    FailureDomain<GalroTroRestrictedApiFailureDomain.Failure> {
    override val failure: Failure

    sealed class Failure : DomainFailure() {
        data object Unauthorized : Failure()
        /**
         * Also implements GalroTroApiFailureDomain, so a wrapped general API failure can be passed
         * wherever that domain is expected.
         */
        data class General(override val failure: GalroTroApiFailureDomain.Failure) :
            Failure(), GalroTroApiFailureDomain
    }

    @JvmInline
    value class Impl(override val failure: Failure) : GalroTroRestrictedApiFailureDomain

    companion object {

        fun createUnauthorized(): Failure.Unauthorized = Failure.Unauthorized

        /**
         * A timeout is expressed as a wrapped general network timeout, not as a restricted-only
         * case.
         */
        fun createTimeout(): Failure.General = Failure.General(
            failure = GalroTroApiFailureDomain.Failure.NetworkTimeout
        )
    }
}
