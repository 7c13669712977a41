/*
 * Creates the Panorama screen's compose feature provider, named by PanoramaPresentation's
 * qualified class name; get delegates to the static method, so each call returns a new instance.
 */
package com.galrotro.android.panorama.di

import com.galrotro.android.panorama.presentation.PanoramaPresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory

public class PanoramaDagger_PanoramaScreen_ComposeFeatureDiscoveryModule_ProvidePanoramaScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, *>> {
  override fun `get`(): ComposeFeatureProvider<*, *, *> = providePanoramaScreenFeatureProvider()

  public companion object {
    // checkNotNull throws IllegalStateException if qualifiedName is null.
    @JvmStatic
    public fun providePanoramaScreenFeatureProvider(): PanoramaScreenComposeFeatureProvider = PanoramaScreenComposeFeatureProvider(checkNotNull(PanoramaPresentation::class.qualifiedName))
  }
}
