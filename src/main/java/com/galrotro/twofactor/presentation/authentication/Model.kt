package com.galrotro.twofactor.presentation.authentication

import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationStatus
import com.galrotro.presentation.Async

/**
 * The status load state; its failure side is never filled.
 */
data class Model(
    val asyncTwoFaStatus: Async<TwoFactorAuthenticationStatus, *>,
)
