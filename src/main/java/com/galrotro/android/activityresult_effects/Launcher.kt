package com.galrotro.android.activityresult_effects

import kotlinx.coroutines.CoroutineScope

/**
 * launch takes the contract input and a mapping of the activity result, and returns an effect
 * block that suspends until the result arrives, maps it and sends it once.
 */
public interface Launcher<I, O> {

    public fun <E> launch(input: I, mappingFunction: (O) -> E): suspend CoroutineScope.((E) -> Unit) -> Unit
}
