package com.galrotro.twofactor.view.verification

import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationNews

/**
 * Accepts every two factor verification news event.
 */
public val NewsFilter: (TwoFactorVerificationNews) -> Boolean = { true }
