package com.galrotro.checkout.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts a child coroutine in the given scope that works on the shared count state.
internal class CheckoutCtaLaunchedAction(private val count:MutableState<Int>) {
    /**
     * Returns without waiting for the child, so the count changes later; cancelling the receiver
     * scope also cancels that pending update.
     */
    suspend operator fun CoroutineScope.invoke() { launch { count.incrementCountAndLog() } }
}
