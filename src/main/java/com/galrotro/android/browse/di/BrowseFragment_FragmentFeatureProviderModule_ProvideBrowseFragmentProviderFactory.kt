/*
 * Dagger factory that supplies the browse feature provider under the wildcard
 * FragmentFeatureProvider type. get delegates to the static method, so every call builds a new
 * provider instance.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.view.BrowseFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public class BrowseFragment_FragmentFeatureProviderModule_ProvideBrowseFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> = provideBrowseFragmentProvider()

  public companion object {
    // The provider is keyed by the fragment's class name
    @JvmStatic
    public fun provideBrowseFragmentProvider(): BrowseFragmentFeatureProvider {
      // The !! throws only when the class has no qualified name, as local or anonymous classes do.
      val provider = BrowseFragmentFeatureProvider(BrowseFragment::class.qualifiedName!!)
      return provider
    }
  }
}
