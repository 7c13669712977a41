/*
 * Reads each emitted value as a possibly null AuthUser, turns it into a screen message and
 * dispatches it.
 */
package com.galrotro.twofactor.presentation.authentication

import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.flow.FlowCollector

internal class TwoFactorAuthenticationEffectsObserveTwoFaStatusCollector<T>(private val dispatch: (Message) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val user = value as AuthUser?
        val status = user?.twoFaStatus

        // A signed-in user without a status is also reported as not logged in.
        val message = if (user != null && status != null) {
            Message.OnTwoFaLoaded(status)
        } else {
            Message.UserIsNotLoggedIn
        }

        dispatch(message)
    }
}
