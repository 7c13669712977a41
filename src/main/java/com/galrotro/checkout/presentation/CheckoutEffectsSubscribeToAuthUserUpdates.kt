/*
 * Turns changes of the signed-in user into UserChanged messages. Repeats are dropped before nulls
 * are removed, so the sequence A, null, A dispatches A twice. launchIn starts collecting in the
 * receiver scope and returns its Job at once, so cancelling that Job or the scope ends the
 * subscription.
 */
package com.galrotro.checkout.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private suspend fun CoroutineScope.subscribeToAuthUserUpdates(
    effects: CheckoutEffects,
    dispatch: (CheckoutMessage.Auth.UserChanged) -> Unit,
): Job {
    return effects
        .observeAuthUserLogic()
        .distinctUntilChanged()
        .filterNotNull()
        .onEach { dispatch(CheckoutMessage.Auth.UserChanged(it)) }
        .launchIn(this)
}

/** The effect form: dispatches each new signed-in user for as long as the runtime's scope lives. */
internal fun CheckoutEffects.subscribeToAuthUserUpdates(): oolong.Effect<CheckoutMessage> =
    { dispatch -> subscribeToAuthUserUpdates(this@subscribeToAuthUserUpdates, dispatch) }
