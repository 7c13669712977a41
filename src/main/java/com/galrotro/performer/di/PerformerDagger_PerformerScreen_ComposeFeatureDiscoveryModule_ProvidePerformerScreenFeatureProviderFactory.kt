/*
 * Builds the ComposeFeatureProvider for the performer screen. get() forwards to the static
 * companion function, which creates a PerformerScreenFeatureProvider named after
 * PerformerPresentation's runtime class name and hands it back under a wildcard type.
 */
package com.galrotro.performer.di

import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.performer.presentation.logic.PerformerPresentation

import dagger.internal.Factory

public class PerformerDagger_PerformerScreen_ComposeFeatureDiscoveryModule_ProvidePerformerScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  override fun get(): ComposeFeatureProvider<*, *, *> = providePerformerScreenFeatureProvider()

  public companion object {
    // Name is PerformerPresentation's class name, e.g.
    // com.galrotro.performer.presentation.logic.PerformerPresentation; moving it changes this.
    @JvmStatic
    public fun providePerformerScreenFeatureProvider(): PerformerScreenFeatureProvider =
        PerformerScreenFeatureProvider(
            name = PerformerPresentation::class.java.name,
          )
  }
}
