package com.galrotro.twofactor.presentation.verification

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.AuthRequiredDomainFailure
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod
import com.galrotro.twofactor.core.entity.TwoFactorVerificationChallengeOptions
import kotlin.jvm.JvmInline

sealed interface Message {

    /**
     * When the user presses back
     */
    data object OnGoBackPressed : Message

    /**
     * When the user clicks the resend code control
     */
    data object OnResendVerificationCodeClicked : Message

    /**
     * When the user selects a new verification method [selectedVerificationMethod] that they want
     * to proceed with
     */
    data class OnUserSelectedNewVerificationMethod(
        val selectedVerificationMethod: VerificationMethod,
    ) : Message

    /**
     * When the user updates the code input field
     */
    @JvmInline
    value class OnVerificationCodeInputUpdated(val code: String) : Message

    /**
     * When the user is ready to submit the value in [OnVerificationCodeInputUpdated]
     */
    data object OnUserSubmit : Message

    /**
     * The [verificationChallengeOptions] were updated
     */
    @JvmInline
    value class OnVerificationChallengeOptionsUpdated(
        val verificationChallengeOptions: TwoFactorVerificationChallengeOptions,
    ) : Message

    /**
     * Sending a verification code [methodUsed] was a success
     */
    @JvmInline
    value class OnSendVerificationCodeSuccess(val methodUsed: VerificationMethod) : Message

    /**
     * Sending a verification code [attemptedMethod] was a failure
     */
    data class OnSendVerificationCodeFailure(
        val attemptedMethod: VerificationMethod,
        override val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : Message, GalroTroRestrictedApiFailureDomain

    /**
     * Exchanging the verification code was successful
     */
    data object OnExchangeVerificationCodeSuccess : Message

    /**
     * Exchanging the verification code is not available
     */
    data object OnExchangeVerificationCodeNotAvailable : Message

    /**
     * Exchanging the verification code triggered a failure.
     */
    @JvmInline
    value class OnExchangeVerificationCodeFailure(
        override val failure: GalroTroRestrictedApiFailureDomain.Failure,
    ) : Message, GalroTroRestrictedApiFailureDomain

    /**
     * When authorization is required
     */
    @JvmInline
    value class OnAuthorizationRequiredFailure(
        val domain: FailureDomain<AuthRequiredDomainFailure>,
    ) : Message,
        FailureDomain<AuthRequiredDomainFailure> by domain
}
