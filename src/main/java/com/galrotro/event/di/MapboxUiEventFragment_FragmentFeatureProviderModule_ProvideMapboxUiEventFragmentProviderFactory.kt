package com.galrotro.event.di

import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Dagger factory that supplies the MapboxUiEventFragment feature provider as a wildcard
 * FragmentFeatureProvider; get delegates to the companion's static method.
 */
public class MapboxUiEventFragment_FragmentFeatureProviderModule_ProvideMapboxUiEventFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> = provideMapboxUiEventFragmentProvider()

  public companion object {
    // Names the provider with MapboxUiEventFragment's fully qualified class name and builds a new
    // provider on each call. Neither the !! nor checkNotNull can fail for an imported named class.
    @JvmStatic
    public fun provideMapboxUiEventFragmentProvider(): MapboxUiEventFragment_FragmentFeatureProvider
        =
        Preconditions.checkNotNull(
            MapboxUiEventFragment_FragmentFeatureProvider(MapboxUiEventFragment::class.`qualifiedName`!!))
  }
}
