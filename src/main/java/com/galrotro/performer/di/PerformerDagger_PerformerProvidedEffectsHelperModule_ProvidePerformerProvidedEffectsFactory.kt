/*
 * A Dagger Factory declared to supply a ProvidedEffectsHelper parameterized by
 * PerformerProvidedEffects; it has no fields, and its companion object is empty.
 */
package com.galrotro.performer.di

import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.performer.presentation.effect.PerformerProvidedEffects

import dagger.internal.Factory

public class PerformerDagger_PerformerProvidedEffectsHelperModule_ProvidePerformerProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<PerformerProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<PerformerProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}
