/*
 * Declares a provided logOut effect that runs in a coroutine scope with a Message dispatcher.
 */
package com.galrotro.android.account.presentation.changeemail

import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

interface ChangeEmailProvidedEffects : ProvidedEffects {
    fun logOut(): suspend CoroutineScope.((Message) -> Unit) -> Any?
}
