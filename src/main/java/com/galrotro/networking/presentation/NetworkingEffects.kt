package com.galrotro.networking.presentation

import com.galrotro.domain.common.networking.NetworkConnectivityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The effect returns the Job from launchIn as Any. Cancelling that Job or the scope stops
 * dispatching.
 */
internal object NetworkingEffects {
    // Forwards every connectivity status to dispatch for as long as the effect's scope is active
    val observeNetworkConnectivityStatusEffect: suspend CoroutineScope.(dispatch: (NetworkConnectivityStatus) -> Unit) -> Any =
        { dispatch ->
            NetworkConnectivityStatusInfo.status
                .onEach { status -> dispatch(status) }
                .launchIn(this)
        }
}
