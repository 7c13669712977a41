/*
 * Dagger Factory typed to supply a ProvidedEffectsHelper for the guest-claim provided effects. Its
 * companion object is empty, so it offers no static provider method.
 */
package com.galrotro.parties.di

import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProvidedEffects

import dagger.internal.Factory

public class PartiesModule_ProvideProvidedEffectsHelperFactory :
    Factory<ProvidedEffectsHelper<PartiesGuestClaimProvidedEffects>> {
  public override fun `get`(): ProvidedEffectsHelper<PartiesGuestClaimProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}
