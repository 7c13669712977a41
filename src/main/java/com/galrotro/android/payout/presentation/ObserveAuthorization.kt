/*
 * Collects the auth user stream in the receiver scope and dispatches an AuthUserChanged message
 * for each emission. The call returns at once, and the returned Job lets the caller stop
 * observing.
 */
package com.galrotro.android.payout.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.observeAuthorization(
    effects: PayoutEffects,
    dispatch: (PayoutMessage) -> Unit,
): Job {
    return effects.observeAuthUser
        .invoke()
        .onEach { authUser ->
            dispatch(
                PayoutMessage.AuthUserChanged(
                    authUser,
                )
            )
        }
        .launchIn(this)
}
