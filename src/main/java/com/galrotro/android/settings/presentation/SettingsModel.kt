/*
 * Holds the settings screen state: the user's Async load status, the account credit (null when
 * there is none), a no-wallet flag and the incentive actionable flag.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.presentation.Async

data class SettingsModel(
    val authUser: Async<AuthUser?, *>,
    val accountCredit: CurrencyValue?,
    val hasNoWallet: Boolean,
    val isIncentiveProgramActionable: Boolean,
)
