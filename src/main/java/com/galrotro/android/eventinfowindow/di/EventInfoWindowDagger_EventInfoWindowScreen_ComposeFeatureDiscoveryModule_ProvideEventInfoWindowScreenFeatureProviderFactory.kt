/*
 * Dagger factory that builds the screen's ComposeFeatureProvider and returns it with all three
 * type arguments star-projected.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class EventInfoWindowDagger_EventInfoWindowScreen_ComposeFeatureDiscoveryModule_ProvideEventInfoWindowScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  /**
   * Each call builds a new provider instance through the static method.
   */
  public override fun `get`(): ComposeFeatureProvider<*, *, *> =
      provideEventInfoWindowScreenFeatureProvider()

  public companion object {
    // The provider is named after the presentation class
    @JvmStatic
    public
        fun
        // qualifiedName is null only for local or anonymous classes, so the !! cannot throw for
        // this imported class.
        provideEventInfoWindowScreenFeatureProvider(): EventInfoWindowScreenFeatureProvider =
        EventInfoWindowScreenFeatureProvider(EventInfoWindowPresentation::class.qualifiedName!!)
  }
}
