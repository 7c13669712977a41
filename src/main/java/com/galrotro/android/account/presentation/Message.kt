/*
 * Closed set of events for the account screen's password change: auth-user updates, submission
 * outcomes, input edits, and a submit request.
 */
package com.galrotro.android.account.presentation

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.user.AuthUser

internal sealed interface Message {

    @JvmInline
    value class OnAuthUserUpdated(val authUser: AuthUser?) : Message

    data object OnTwoFactorRequired : Message

    @JvmInline
    value class OnSubmitFailure(val failure: FailureDomain<*>) : Message

    data object OnSubmitSuccess : Message

    data object OnUnauthorized : Message

    data object OnInputChanged : Message

    /**
     * Carries the old, new and confirmation passwords together, each wrapped as ProtectedString
     * rather than plain String.
     */
    data class Submit(
        val oldPassword: ProtectedString,
        val newPassword: ProtectedString,
        val confirmPassword: ProtectedString
    ) : Message
}
