/*
 * Declares the side effects the verification screen expects its host to supply. Each returns a
 * suspend block that runs in a CoroutineScope and gets a Message dispatcher.
 */
package com.galrotro.twofactor.presentation.verification

import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

interface TwoFactorVerificationProvidedEffects : ProvidedEffects {

    fun goBack(): suspend CoroutineScope.((Message) -> Unit) -> Any?

    fun onVerificationSuccess(): suspend CoroutineScope.((Message) -> Unit) -> Any?

    fun startAuthFlow(emailAddress: String?): suspend CoroutineScope.((Message) -> Unit) -> Any?
}
