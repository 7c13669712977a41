/*
 * Runs one navigation request on the main thread and then reports it as succeeded. The Success
 * message is dispatched only after the navigation block returns, and it carries the same request
 * back.
 */
package com.galrotro.checkout.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckoutEffectsNavigate(
    private val effects: CheckoutEffects,
    private val request: CheckoutMessage.Navigation.Request,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        dispatch: (CheckoutMessage.Navigation) -> Unit,
    ) {
        // withContext waits for coroutines launched in its scope, so the Affirm modal launch
        // inside the block finishes before Success is dispatched. If navigation throws, no message
        // is dispatched.
        withContext(context = Dispatchers.Main) {
            CheckoutEffectsNavigateBlock(
                effects = effects,
                request = request,
            ).navigate(scope = this)
        }

        dispatch(
            CheckoutMessage.Navigation.Result.Success(
                request = request,
            ),
        )
    }
}

/** The navigation effect: runs the request, then reports its success. */
internal fun CheckoutEffects.navigate(request: CheckoutMessage.Navigation.Request): oolong.Effect<CheckoutMessage> =
    { dispatch -> CheckoutEffectsNavigate(this@navigate, request)(this, dispatch) }
