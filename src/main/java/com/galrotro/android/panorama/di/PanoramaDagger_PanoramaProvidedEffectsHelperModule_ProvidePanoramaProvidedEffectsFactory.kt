/*
 * Declares a Dagger factory typed to supply a ProvidedEffectsHelper over PanoramaProvidedEffects;
 * unlike the feature-provider factories, its companion object has no static provide method.
 */
package com.galrotro.android.panorama.di

import com.galrotro.android.panorama.presentation.PanoramaProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

public class PanoramaDagger_PanoramaProvidedEffectsHelperModule_ProvidePanoramaProvidedEffectsFactory : Factory<ProvidedEffectsHelper<PanoramaProvidedEffects>> {
  override fun `get`(): ProvidedEffectsHelper<PanoramaProvidedEffects> = throw NullPointerException()

  public companion object
}
