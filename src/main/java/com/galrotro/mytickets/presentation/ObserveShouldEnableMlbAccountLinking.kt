/*
 * Forwards the account-linking flag stream to the screen as Success or Failure messages.
 */
package com.galrotro.mytickets.presentation

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun MyTicketsEffects.observeShouldEnableMlbAccountLinking(
    scope: CoroutineScope,
    dispatch: (Message) -> Unit,
): Job {
    return observeShouldEnableMlbAccountLinkingLogic()
        .onEach {
            // Left carries the failure in a and Right carries the value in b. This flow has no
            // catch, so thrown errors reach the scope.
            when (it) {
                is Either.Left -> dispatch(Message.OnShouldEnableMlbAccountLinkingUpdate.Failure(it.a))
                is Either.Right -> dispatch(Message.OnShouldEnableMlbAccountLinkingUpdate.Success(it.b))
            }
        }.launchIn(scope)
}
