/*
 * Same shape as the cancel effect: a suspend CoroutineScope extension that takes a callback
 * accepting any nullable value.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

internal class OnSearchVoiceEntryActionEffectService {
    val searchVoiceEntryEffect: suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
        throw NullPointerException()
    }
}
