/*
 * Supplies the onboarding screen's effects: the provided ones come from a proxy built by the
 * helper, and markOnboardingSeen writes the seen flag.
 */
package com.galrotro.android.onboarding.presentation

import androidx.core.content.edit
import com.galrotro.android.onboarding.di.OnboardingRepositoryImpl
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Members of OnboardingProvidedEffects are delegated to providedEffectsHelper.proxied();
 * markOnboardingSeen ignores its dispatch callback, casts the repository to
 * OnboardingRepositoryImpl and sets hasSeenOnboarding to true.
 */
@Inject
class OnboardingEffects(
    providedEffectsHelper: ProvidedEffectsHelper<OnboardingProvidedEffects>,
    val onboardingRepository: OnboardingRepository,
) : OnboardingProvidedEffects by providedEffectsHelper.proxied() {

    // Stores that the onboarding has been shown
    fun markOnboardingSeen(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { _ ->
        val repo = onboardingRepository as OnboardingRepositoryImpl
        repo.sharedPreferences.edit { putBoolean("hasSeenOnboarding", true) }
    }
}
