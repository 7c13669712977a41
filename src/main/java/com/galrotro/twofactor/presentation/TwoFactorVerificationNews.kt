/*
 * Defines the one-off events the flow publishes: a success signal, a rate-limit signal, and a
 * failure event that exposes its domain's failure members by delegation and carries an optional
 * retry callback.
 */
package com.galrotro.twofactor.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * News emitted by the two-factor verification flow.
 */
internal interface TwoFactorVerificationNews : IdentifiedByNewsChannel {
    /**
     * All cases share one channel id built from this interface's qualified name; requireNotNull
     * throws only when that name is null.
     */
    override val newsChannelId: NewsChannelId
        get() = NewsChannelId(requireNotNull(TwoFactorVerificationNews::class.qualifiedName))

    data object SuccessfulVerification : TwoFactorVerificationNews

    data class DisplayOperationFailure(
        val domain: GalroTroRestrictedApiFailureDomain,
        val retry: (() -> Unit)?
    ) :
        TwoFactorVerificationNews, FailureDomain<GalroTroRestrictedApiFailureDomain.Failure> by domain

    data object DisplayVerificationRateExceeded : TwoFactorVerificationNews
}
