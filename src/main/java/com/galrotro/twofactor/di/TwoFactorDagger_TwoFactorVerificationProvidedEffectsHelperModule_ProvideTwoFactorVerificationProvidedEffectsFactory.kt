/*
 * Declares a Dagger Factory typed for a ProvidedEffectsHelper of
 * TwoFactorVerificationProvidedEffects; its get() throws NullPointerException on every call and
 * returns no instance, and its companion object is empty.
 */
package com.galrotro.twofactor.di

import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationProvidedEffects
import dagger.internal.Factory

public class TwoFactorDagger_TwoFactorVerificationProvidedEffectsHelperModule_ProvideTwoFactorVerificationProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<TwoFactorVerificationProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<TwoFactorVerificationProvidedEffects> = throw
      NullPointerException()

  public companion object
}
