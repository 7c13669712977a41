/*
 * Lists the events the two-factor screen reacts to: a back press, a loaded status, or no signed-in
 * user.
 */
package com.galrotro.twofactor.presentation.authentication

import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationStatus

sealed interface Message {
    data object OnGoBackPressed : Message
    data class OnTwoFaLoaded(
        val twoFaStatus: TwoFactorAuthenticationStatus
    ) : Message
    data object UserIsNotLoggedIn : Message
}
