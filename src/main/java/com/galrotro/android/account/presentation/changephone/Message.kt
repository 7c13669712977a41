/*
 * Events for the change-phone update loop: input edits, auth-user updates, and the request, verify
 * and failure steps of submitting.
 */
package com.galrotro.android.account.presentation.changephone

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.user.AuthUser

sealed interface Message {
    data object OnInputChanged : Message

    @JvmInline
    value class OnAuthUserUpdated(val authUser: AuthUser) : Message

    sealed interface Submit : Message {
        /**
         * Request carries a typed PhoneNumber whose raw value is submitted, while Verify carries a
         * plain string.
         */
        data class Request(val phoneNumber: PhoneNumber) : Submit
        data class Verify(val phoneNumber: String) : Submit
        data class Failure(val failure: FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>) : Submit
    }
}
