/*
 * A Dagger factory that builds the listing detail fragment's FragmentFeatureProvider. get
 * delegates to the static companion function, so every call creates a new provider instead of
 * reusing an earlier one.
 */
package com.galrotro.listingdetail.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.listingdetail.view.ListingDetailFragment
import dagger.internal.Factory

@Suppress(
  "KotlinRedundantDiagnosticSuppress",
  "LocalVariableName",
  "RedundantVisibilityModifier",
)
class ListingDetailFragment_Module_ProvideListingDetailFragmentFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * The star-projected return type hides the fragment-specific type arguments from whoever
   * requests this factory.
   */
  override fun `get`(): FragmentFeatureProvider<*, *, *> = provideListingDetailFragmentFragmentProvider()

  public companion object {
    // The provider is named after the fragment class it creates.
    @JvmStatic
    public fun provideListingDetailFragmentFragmentProvider():
        ListingDetailFragmentFeatureProvider = ListingDetailFragmentFeatureProvider(ListingDetailFragment::class.java.name)
  }
}
