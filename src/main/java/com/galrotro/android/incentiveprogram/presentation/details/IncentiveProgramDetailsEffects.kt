/*
 * Builds the details screen's side effects as suspend lambdas, each given a function that
 * dispatches messages back to the screen. Navigation effects switch to the main dispatcher before
 * calling the navigator. Enrollment and status effects call the repository and report what it
 * returns as messages.
 */
package com.galrotro.android.incentiveprogram.presentation.details

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramSurface
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.DeepLinkNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Effects of the incentive program details screen. Each returns an effect that is run with
 * a function dispatching [IncentiveProgramDetailsMessage]s back to the screen.
 */
@Inject
class IncentiveProgramDetailsEffects(
    val repository: IncentiveProgramRepository,
    val navigator: Navigator,
    val mainDispatcher: MainDispatcher,
) {

    /**
     * Never dispatches; it only navigates back, on the main dispatcher.
     */
    fun close(): suspend CoroutineScope.((IncentiveProgramDetailsMessage) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            navigator.navigate(GoBackNavDestination)
        }
    }

    fun closeAndOpenBrowse(url: String): suspend CoroutineScope.((IncentiveProgramDetailsMessage) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            // Going back comes first, and the deep link follows within the same main-dispatcher
            // block.
            navigator.navigate(GoBackNavDestination)
            navigator.navigate(DeepLinkNavDestination(url))
        }
    }

    /**
     * Runs in the caller's context with no dispatcher switch; if enroll throws, nothing is
     * dispatched and the exception reaches the runner.
     */
    fun enroll(): suspend CoroutineScope.((IncentiveProgramDetailsMessage) -> Unit) -> Unit = { dispatch ->
        val result = repository.enroll()
        dispatch(IncentiveProgramDetailsMessage.OnEnrollFinished(result))
    }

    /**
     * Each emitted status for the details sheet surface becomes an OnStatusChanged message, and
     * the effect stays suspended until the flow completes or its coroutine is cancelled.
     */
    fun observeStatus(): suspend CoroutineScope.((IncentiveProgramDetailsMessage) -> Unit) -> Unit = { dispatch ->
        repository
            .status(IncentiveProgramSurface.DetailsSheet)
            .collect { status ->
                dispatch(IncentiveProgramDetailsMessage.OnStatusChanged(status))
            }
    }

    fun openTerms(url: String): suspend CoroutineScope.((IncentiveProgramDetailsMessage) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            // Unlike closeAndOpenBrowse, this does not navigate back first.
            navigator.navigate(CustomTabNavDestination(url))
        }
    }
}
