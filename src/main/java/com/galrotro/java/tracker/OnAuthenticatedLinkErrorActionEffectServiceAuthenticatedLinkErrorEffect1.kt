/*
 * Takes a coroutine scope and a dispatch callback, returns at once without using either.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

internal class OnAuthenticatedLinkErrorActionEffectServiceAuthenticatedLinkErrorEffect1 :
    suspend (CoroutineScope, (Any) -> Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, dispatcher: (Any) -> Unit) {
    }
}
