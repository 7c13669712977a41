/*
 * Declares a Dagger factory keyed on ProvidedEffectsHelper of BuyerGuaranteeProvidedEffects, and a
 * request with any other type argument won't reach it, because Dagger keys include generic
 * arguments.
 */
package com.galrotro.android.trustsignals.di

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

public class TrustSignalsDagger_BuyerGuaranteeProvidedEffectsHelperModule_ProvideBuyerGuaranteeProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<BuyerGuaranteeProvidedEffects>> {
  public override fun `get`(): ProvidedEffectsHelper<BuyerGuaranteeProvidedEffects> =
      throw NullPointerException()

  public companion object
}
