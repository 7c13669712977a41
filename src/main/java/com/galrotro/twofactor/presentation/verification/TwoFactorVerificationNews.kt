/*
 * Defines the one-off events the two-factor verification screen can receive: a rate-limit notice,
 * or an operation failure carrying its failure domain and an optional retry action. All of them
 * are delivered on one shared news channel.
 */
package com.galrotro.twofactor.presentation.verification

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

sealed interface TwoFactorVerificationNews : IdentifiedByNewsChannel {

    data object DisplayVerificationRateExceeded : TwoFactorVerificationNews

    /**
     * Acts both as an event and as a FailureDomain itself, so it can be passed where a failure
     * domain is expected. A null retry means no retry action is offered.
     */
    data class DisplayOperationFailure(
        val domain: FailureDomain<*>,
        val retry: (() -> Unit)?,
    ) : TwoFactorVerificationNews, FailureDomain<DomainFailure> {
        /**
         * Reading this throws ClassCastException unless domain's failure is a
         * GalroTroRestrictedApiFailureDomain.Failure.
         */
        override val failure: DomainFailure
            get() = domain.failure as GalroTroRestrictedApiFailureDomain.Failure
    }

    /**
     * Every case returns the same id, the sealed interface's fully qualified name, so all cases
     * share one channel. requireNotNull throws only if that name is unavailable.
     */
    override val newsChannelId: NewsChannelId get() =
        NewsChannelId(value = requireNotNull(TwoFactorVerificationNews::class.qualifiedName))
}
