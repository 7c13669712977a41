/*
 * Defines the events that drive the change-email screen: user actions such as submitting, editing
 * input and asking for a resend, and results such as submit or resend outcomes, auth prompts and a
 * refreshed signed-in user.
 */
package com.galrotro.android.account.presentation.changeemail

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.model.user.AuthUser

sealed interface Message {
    data object OnUnauthorized : Message
    data object OnTwoFactorRequired : Message

    @JvmInline
    value class OnSubmitSuccess(
        val email: String,
    ) : Message

    /**
     * Submit carries a typed EmailAddress, while the success messages carry the email as a plain
     * String.
     */
    @JvmInline
    value class Submit(
        val newEmail: EmailAddress,
    ) : Message

    @JvmInline
    value class OnSubmitFailure(
        val failure: FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>,
    ) : Message

    data object OnInputChanged : Message

    data object OnResendVerificationClick : Message

    data class OnResendSuccess(
        val email: String,
    ) : Message

    @JvmInline
    value class OnResendFailure(
        val failure: FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>,
    ) : Message

    data object OnResendSuccessShown : Message

    @JvmInline
    value class OnAuthUserUpdated(
        val authUser: AuthUser,
    ) : Message
}
