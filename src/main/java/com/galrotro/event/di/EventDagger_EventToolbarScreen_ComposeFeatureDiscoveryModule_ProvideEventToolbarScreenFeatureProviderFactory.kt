package com.galrotro.event.di

import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.event.presentation.toolbar.EventToolbarPresentation
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventDagger_EventToolbarScreen_ComposeFeatureDiscoveryModule_ProvideEventToolbarScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, out Any>> {
  /**
   * Calls the static method, so each get() builds a new provider.
   */
  override fun `get`(): ComposeFeatureProvider<*, *, out Any> = provideEventToolbarScreenFeatureProvider()

  /**
   * qualifiedName is non-null for this named class, giving
   * "com.galrotro.event.presentation.toolbar.EventToolbarPresentation"; moving or renaming the
   * class changes that string.
   */
  public companion object {
    // The provider is named after the presentation class it serves
    @JvmStatic
    public fun provideEventToolbarScreenFeatureProvider(): EventToolbarScreenFeatureProvider =
        EventToolbarScreenFeatureProvider(EventToolbarPresentation::class.qualifiedName!!)
  }
}
