/*
 * Declares the dismiss effect that any implementation of these ProvidedEffects must supply.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

interface VerifiedPerformerProvidedEffects : ProvidedEffects {

    /**
     * Returns a suspending block that runs in a CoroutineScope and can send
     * VerifiedPerformerMessage values through its callback argument; the block's result is
     * untyped.
     */
    fun dismiss(): suspend CoroutineScope.((VerifiedPerformerMessage) -> Unit) -> Any?
}
