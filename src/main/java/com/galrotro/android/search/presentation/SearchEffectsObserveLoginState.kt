/*
 * Turns each emission of the auth-user flow into a LoginStateChanged message until the returned
 * Job or its scope is cancelled.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun SearchEffects.observeLoginState(
    scope: CoroutineScope,
    dispatch: (SearchMessage) -> Unit,
): Job {
    return (observeAuthUser as ObserveAuthUserLogic.Impl)()
        .onEach {
            // A non-null user counts as logged in, so a null emission dispatches false.
            dispatch(SearchMessage.LoginStateChanged(it != null))
        }
        .launchIn(scope)
}
