/*
 * Implements a Dagger factory for a ProvidedEffectsHelper of OnboardingProvidedEffects, obtained
 * through its static create method. Its get never returns a helper: every call throws
 * NullPointerException, so any request served by this factory fails when it is resolved.
 */
package com.galrotro.android.onboarding.di

import com.galrotro.android.onboarding.presentation.OnboardingProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

@SuppressWarnings(value = arrayOf("rawtypes", "unchecked"))
public class OnboardingDagger_OnboardingProvidedEffectsHelperModule_ProvideOnboardingProvidedEffectsFactory : Factory<ProvidedEffectsHelper<OnboardingProvidedEffects>> {
  override fun `get`(): ProvidedEffectsHelper<OnboardingProvidedEffects> {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun create(): OnboardingDagger_OnboardingProvidedEffectsHelperModule_ProvideOnboardingProvidedEffectsFactory = OnboardingDagger_OnboardingProvidedEffectsHelperModule_ProvideOnboardingProvidedEffectsFactory()
  }
}
