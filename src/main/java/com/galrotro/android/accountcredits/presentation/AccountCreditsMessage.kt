/*
 * Defines the events for the account credits screen: credit and login results, clicks on login,
 * retry and the incentive program, and the outcome of an enrollment attempt.
 */
package com.galrotro.android.accountcredits.presentation

import com.galrotro.android.accountcredits.core.repository.AccountCreditResult
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramEnrollmentResult
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus

/**
 * Being sealed, a when over these messages can cover every case without an else branch.
 */
sealed interface AccountCreditsMessage {
    data class OnAccountCreditResolved(val result: AccountCreditResult) : AccountCreditsMessage
    data class OnLoggedInResolved(val isLoggedIn: Boolean) : AccountCreditsMessage
    data object OnLoginClicked : AccountCreditsMessage
    data object OnRetryClicked : AccountCreditsMessage
    /**
     * The status is nullable, so this message can also report that no status is present.
     */
    data class OnIncentiveProgramChanged(val status: IncentiveProgramStatus?) : AccountCreditsMessage
    data object OnIncentiveProgramEnrollClicked : AccountCreditsMessage
    data class OnIncentiveProgramEnrollFinished(
        val result: IncentiveProgramEnrollmentResult,
    ) : AccountCreditsMessage
    data object OnIncentiveProgramEnrollErrorDismissed : AccountCreditsMessage
    data object OnIncentiveProgramDetailsClicked : AccountCreditsMessage
}
