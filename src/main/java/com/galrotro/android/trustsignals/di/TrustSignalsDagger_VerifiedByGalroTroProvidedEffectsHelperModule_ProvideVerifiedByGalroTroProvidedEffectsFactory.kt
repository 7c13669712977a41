package com.galrotro.android.trustsignals.di

import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

/**
 * This is keyed on ProvidedEffectsHelper<VerifiedByGalroTroProvidedEffects>. Dagger matches only
 * requests for that exact parameterized type.
 */
public class
    TrustSignalsDagger_VerifiedByGalroTroProvidedEffectsHelperModule_ProvideVerifiedByGalroTroProvidedEffectsFactory
    : Factory<ProvidedEffectsHelper<VerifiedByGalroTroProvidedEffects>> {
  public override
      fun `get`(): ProvidedEffectsHelper<VerifiedByGalroTroProvidedEffects> =
      throw NullPointerException()

  public companion object
}
