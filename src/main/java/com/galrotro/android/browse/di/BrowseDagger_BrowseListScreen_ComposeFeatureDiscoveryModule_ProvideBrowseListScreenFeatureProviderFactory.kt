/*
 * Supplies the browse list screen's ComposeFeatureProvider to Dagger. get delegates to the static
 * helper, which builds a new provider on every call and names it after BrowseListPresentation.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.presentation.list.BrowseListPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class
BrowseDagger_BrowseListScreen_ComposeFeatureDiscoveryModule_ProvideBrowseListScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  // The star-projected return type hides the concrete provider's three type arguments from whoever
  // requests this binding.
  public override fun `get`(): ComposeFeatureProvider<*, *, *> =
      provideBrowseListScreenFeatureProvider()

  public companion object {
    // The provider is registered under the presentation's class name
    @JvmStatic
    public fun provideBrowseListScreenFeatureProvider():
        BrowseDagger_BrowseListScreen_ComposeFeatureProvider =
        BrowseDagger_BrowseListScreen_ComposeFeatureProvider(BrowseListPresentation::class.qualifiedName!!)
  }
}
