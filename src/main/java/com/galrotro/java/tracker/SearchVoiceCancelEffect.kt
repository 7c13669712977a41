/*
 * Holds a suspend CoroutineScope extension effect that takes a callback accepting any nullable
 * value.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

internal class OnSearchVoiceCancelActionEffectService {
    val searchVoiceCancelEffect: suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
        throw NullPointerException()
    }
}
