/*
 * Supplies the top-level browse screen's ComposeFeatureProvider to Dagger. get delegates to the
 * static helper, which creates a new provider on every call, named with BrowsePresentation's fully
 * qualified class name.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.presentation.BrowsePresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class
BrowseDagger_BrowseScreen_ComposeFeatureDiscoveryModule_ProvideBrowseScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  public override fun `get`(): ComposeFeatureProvider<*, *, *> = provideBrowseScreenFeatureProvider()

  public companion object {
    // The provider is registered under the presentation's class name
    @JvmStatic
    public fun provideBrowseScreenFeatureProvider(): BrowseDagger_BrowseScreen_ComposeFeatureProvider =
        BrowseDagger_BrowseScreen_ComposeFeatureProvider(BrowsePresentation::class.qualifiedName!!)
  }
}
