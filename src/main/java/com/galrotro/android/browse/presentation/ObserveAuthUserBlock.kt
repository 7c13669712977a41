/*
 * Watches the auth-user flow in the given scope, reduces each user to a logged-in flag, and
 * dispatches an auth-state message only when that flag changes.
 */
package com.galrotro.android.browse.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class ObserveAuthUserBlock(
    private val effects: BrowseEffects,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        message: (Message) -> Unit,
    ): Job {
        return effects.observeAuthUserLogic().map { authUser ->
            authUser != null
        }
            .distinctUntilChanged()
            .onEach(AuthStateDispatch(dispatch = message)::invoke)
            .launchIn(scope)
    }
}
