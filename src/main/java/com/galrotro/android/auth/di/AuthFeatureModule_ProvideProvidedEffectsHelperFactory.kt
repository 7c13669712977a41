/*
 * Declares a Dagger Factory typed to a ProvidedEffectsHelper over AuthProvidedEffects, so the auth
 * effects helper fits Dagger's factory interface.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.effect.AuthProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

public class AuthFeatureModule_ProvideProvidedEffectsHelperFactory : Factory<ProvidedEffectsHelper<AuthProvidedEffects>> {
  override fun `get`(): ProvidedEffectsHelper<AuthProvidedEffects> = throw NullPointerException()

  public companion object
}
