package com.galrotro.android.accountcredits.presentation

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollState
import com.galrotro.domain.common.model.core.CurrencyValue
import kotlinx.collections.immutable.ImmutableList

/**
 * visibleIncentiveProgram is recomputed on every read, so it always matches the fields it
 * combines.
 */
data class AccountCreditsModel(
    val balance: CurrencyValue?,
    val hasFetchFailed: Boolean,
    val isLoggedIn: Boolean?,
    val hasOpenedLogin: Boolean,
    val expiringSoonText: String?,
    val transactionYears: ImmutableList<Any>,
    /**
     * Actionable status of the incentive program, or null when there is none.
     */
    val incentiveProgram: IncentiveProgramStatus.Actionable?,
    /**
     * Enrollment state for the incentive program.
     */
    val incentiveProgramEnroll: IncentiveProgramEnrollState,
) {
    /**
     * The held incentive from [incentiveProgramEnroll] if there is one,
     * otherwise [incentiveProgram]; null when the user is known to be
     * logged out or no balance is loaded.
     */
    val visibleIncentiveProgram: IncentiveProgramStatus.Actionable?
        get() = when {
            // Only an explicit false hides the program. A null isLoggedIn falls through, so the
            // program shows as soon as a balance exists.
            isLoggedIn == false || balance == null -> null
            else -> incentiveProgramEnroll.held ?: incentiveProgram
        }
}
