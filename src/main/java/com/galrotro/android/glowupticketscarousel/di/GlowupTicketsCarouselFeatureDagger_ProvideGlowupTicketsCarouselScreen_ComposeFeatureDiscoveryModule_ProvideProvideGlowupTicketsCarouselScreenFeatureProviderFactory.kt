/*
 * Supplies Dagger with a ComposeFeatureProvider for the carousel screen. Both get and the static
 * companion function build a new ProvideGlowupTicketsCarouselScreenFeatureProvider on every call.
 */
package com.galrotro.android.glowupticketscarousel.di

import com.galrotro.android.glowupticketscarousel.presentation.GlowupTicketsCarouselPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_ComposeFeatureDiscoveryModule_ProvideProvideGlowupTicketsCarouselScreenFeatureProviderFactory
    : Factory<ComposeFeatureProvider<*, *, *>> {

  // Nothing is cached, so each call returns a new instance. Its concrete return type is widened to
  // the star-projected interface.
  override fun get():
          ComposeFeatureProvider<*, *, *> = provideProvideGlowupTicketsCarouselScreenFeatureProvider()

  // The static function lets callers build the provider without creating a factory instance.
  public companion object {

    // The feature is named after its presentation class.
    @JvmStatic
    public fun provideProvideGlowupTicketsCarouselScreenFeatureProvider():
            ProvideGlowupTicketsCarouselScreenFeatureProvider = ProvideGlowupTicketsCarouselScreenFeatureProvider(
        GlowupTicketsCarouselPresentation::class.qualifiedName.orEmpty()
    )
  }
}
