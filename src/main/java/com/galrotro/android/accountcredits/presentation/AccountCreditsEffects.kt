/*
 * Supplies account-credit screen effects, each a suspend block that receives a dispatch callback
 * and reports its outcome as an AccountCreditsMessage. The observe effects collect repository
 * flows and dispatch every emitted value until their coroutine ends. The fetch and enroll effects
 * make one repository call and dispatch its result. Navigation and refresh effects dispatch
 * nothing and only act on the navigator or repository.
 */
package com.galrotro.android.accountcredits.presentation

import com.galrotro.android.accountcredits.core.repository.AccountCreditRepository
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramSurface
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.android.incentiveprogram.data.repository.IncentiveProgramRepositoryImpl
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.IncentiveProgramDetailsNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

@Inject
class AccountCreditsEffects(
    val accountCreditRepository: AccountCreditRepository,
    val authRepository: AuthRepository,
    val incentiveProgramRepository: IncentiveProgramRepository,
    val navigator: Navigator,
    val mainDispatcher: MainDispatcher,
) {
    /**
     * Duplicate consecutive session values are dropped, so a sequence true, true, false dispatches
     * only true and then false; collection suspends until the scope is cancelled or the flow
     * completes.
     */
    fun observeLoggedIn(): suspend CoroutineScope.(dispatch: (AccountCreditsMessage) -> Unit) -> Unit = { dispatch ->
        authRepository.observeSession()
            .distinctUntilChanged()
            .collect { isLoggedIn ->
                dispatch(AccountCreditsMessage.OnLoggedInResolved(isLoggedIn))
            }
    }

    /**
     * Every status emitted for the CreditHub surface is forwarded unfiltered, so repeated equal
     * values are each dispatched.
     */
    fun observeIncentiveProgram(): suspend CoroutineScope.(dispatch: (AccountCreditsMessage) -> Unit) -> Unit = { dispatch ->
        incentiveProgramRepository.status(IncentiveProgramSurface.CreditHub).collect {
            dispatch(AccountCreditsMessage.OnIncentiveProgramChanged(it))
        }
    }

    /**
     * Depends on the injected repository being IncentiveProgramRepositoryImpl, because refresh is
     * reached only through that cast; this effect never calls dispatch.
     */
    fun refreshIncentiveProgram(): suspend CoroutineScope.(dispatch: (AccountCreditsMessage) -> Unit) -> Unit = {
        (incentiveProgramRepository as IncentiveProgramRepositoryImpl).refresh(IncentiveProgramRepositoryImpl.MINIMUM_INTERVAL, false)
    }

    /**
     * Dispatches the repository result as returned, with no catching around the call.
     */
    fun fetchAccountCredit(): suspend CoroutineScope.(dispatch: (AccountCreditsMessage) -> Unit) -> Unit = { dispatch ->
        val result = accountCreditRepository.getAccountCredits(true)
        dispatch(AccountCreditsMessage.OnAccountCreditResolved(result))
    }

    fun enrollInIncentiveProgram(): suspend CoroutineScope.(dispatch: (AccountCreditsMessage) -> Unit) -> Unit = { dispatch ->
        val result = incentiveProgramRepository.enroll()
        dispatch(AccountCreditsMessage.OnIncentiveProgramEnrollFinished(result))
    }

    /**
     * Switches to the main dispatcher for the navigate call, whatever dispatcher runs the effect.
     */
    fun openIncentiveProgramDetails(): suspend CoroutineScope.(dispatch: (AccountCreditsMessage) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            navigator.navigate(
                IncentiveProgramDetailsNavDestination(
                    IncentiveProgramDetailsNavDestination.Origin.ACCOUNT_CREDIT,
                )
            )
        }
    }

    fun navigateToLogin(): suspend CoroutineScope.(dispatch: (AccountCreditsMessage) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Custom(null, null, null)))
        }
    }
}
