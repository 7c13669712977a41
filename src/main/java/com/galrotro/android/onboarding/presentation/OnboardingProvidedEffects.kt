/*
 * Effects the onboarding screen needs from outside: finishing onboarding and navigating to
 * authentication, each a suspend effect given a dispatch callback.
 */
package com.galrotro.android.onboarding.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

interface OnboardingProvidedEffects : ProvidedEffects {
    fun finishOnboarding(): suspend CoroutineScope.((Message) -> Unit) -> Any?

    fun navigateToAuth(): suspend CoroutineScope.((Message) -> Unit) -> Any?
}
