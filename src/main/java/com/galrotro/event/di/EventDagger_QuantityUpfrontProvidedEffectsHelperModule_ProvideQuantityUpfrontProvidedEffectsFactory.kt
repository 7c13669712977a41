package com.galrotro.event.di

import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventDagger_QuantityUpfrontProvidedEffectsHelperModule_ProvideQuantityUpfrontProvidedEffectsFactory : Factory<ProvidedEffectsHelper<QuantityUpfrontProvidedEffects>> {
  /**
   * The Dagger key is the full generic type, so
   * ProvidedEffectsHelper<QuantityUpfrontProvidedEffects> must be requested exactly.
   */
  override fun `get`(): ProvidedEffectsHelper<QuantityUpfrontProvidedEffects> =
      throw NullPointerException()

  public companion object
}
