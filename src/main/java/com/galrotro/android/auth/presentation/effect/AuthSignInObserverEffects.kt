/*
 * Wraps the two SignInObserver callbacks as effects with the same suspend shape as the other auth
 * effects. Each effect passes isRequiredToContinue through unchanged and never sends an
 * AuthMessage.
 */
package com.galrotro.android.auth.presentation.effect

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.contract.SignInObserver
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

internal class AuthSignInObserverEffects @Inject constructor(
    private val signInObserver: SignInObserver
) {
    fun signInShown(isRequiredToContinue: Boolean): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = {
        signInObserver.onSignInShown(isRequiredToContinue)
    }

    fun signedIn(isRequiredToContinue: Boolean): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = {
        signInObserver.onSignedIn(isRequiredToContinue)
    }
}
