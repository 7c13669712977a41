/*
 * Screen render states: loading offers only a back action, and landing adds the loaded two-factor
 * status.
 */
package com.galrotro.twofactor.presentation.authentication

import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationStatus

sealed interface Props {
    data class Loading(
        val onGoBackClicked: () -> Unit
    ): Props

    data class Landing(
        val onGoBackClicked: () -> Unit,
        val twoFaStatus: TwoFactorAuthenticationStatus
    ): Props
}
