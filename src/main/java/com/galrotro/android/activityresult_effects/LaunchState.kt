/*
 * Tracks one key's request: Unlaunched, then PleaseLaunch holding the input until a launcher
 * exists, then Launched holding the result callback.
 */
package com.galrotro.android.activityresult_effects

sealed class LaunchState<I, O> {
    object Unlaunched : LaunchState<Any, Any>()

    data class PleaseLaunch<I, O>(
        val input: I?, val callback: (result: O) -> Unit
    ) :
        LaunchState<I, O>()

    data class Launched<O> (val callback: (result: O) -> Unit) :
        LaunchState<Any, O>()
}
