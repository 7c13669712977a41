/*
 * Turns the auth-user stream into authorization messages for the screen. Each emitted user is
 * wrapped in OnAuthorizationUpdate and passed to dispatch.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.domain.common.failure.domain.UnknownDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun MyTicketsEffects.observeAuthorization(
    scope: CoroutineScope,
    dispatch: (Message) -> Unit,
): Job {
    // launchIn returns at once. Once catch handles an error, the upstream flow has ended, so no
    // later auth updates are dispatched.
    return observeAuthUser()
        .onEach {
            val update = Message.AuthorizedUserResult.OnAuthorizationUpdate(it)
            dispatch(update)
        }
        .catch { throwable ->
            // Errors are mapped to an unknown-domain failure and otherwise swallowed.
            UnknownDomain.Impl(unknownFailureMapper.fromThrowable(throwable))
        }
        .launchIn(scope)
}
