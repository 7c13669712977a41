/*
 * Internal Dagger Factory typed for a ProvidedEffectsHelper over the authentication screen's
 * provided effects, the same effects type that appears in the compose feature provider's
 * dependencies. Its companion object is empty.
 */
package com.galrotro.twofactor.di

import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.presentation.authentication.TwoFactorAuthenticationProvidedEffects
import dagger.internal.Factory

internal class TwoFactorDagger_TwoFactorAuthenticationProvidedEffectsHelperModule_ProvideTwoFactorAuthenticationProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<TwoFactorAuthenticationProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<TwoFactorAuthenticationProvidedEffects> {
    TODO("You should replace this class with your own implementation and identify which Dagger Scopes you desire the runtime helper to live in.")
  }

  public companion object
}
