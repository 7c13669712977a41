/*
 * Supplies ListingDetailFragment's FragmentFeatureProvider: get delegates to a static companion
 * function that builds a new anonymous provider on every call. The provider pairs a name with two
 * lambdas that, used in order, turn the FeatureComponentProvider into the fragment's
 * FeatureComponent and then that component into the fragment itself.
 */
package com.galrotro.listingdetail.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.listingdetail.view.ListingDetailFragment
import dagger.internal.Factory

public class ListingDetailFragment_FragmentFeatureProviderModule_ProvideListingDetailFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * The fully typed provider is returned as a star-projected FragmentFeatureProvider to match the
   * Factory's type argument.
   */
  public override fun `get`(): FragmentFeatureProvider<*, *, *> =
      provideListingDetailFragmentProvider()

  public companion object {
    // JvmStatic lets Java callers invoke this on the class itself rather than through Companion.
    @JvmStatic
    public fun provideListingDetailFragmentProvider(): FragmentFeatureProvider<ListingDetailFragment,
        ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent,
        ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponentProvider> =
        object : FragmentFeatureProvider<ListingDetailFragment,
            ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent,
            ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponentProvider> {
          // Uses the fully qualified class name; the !! would only fail for a class without one,
          // such as an anonymous or local class.
          override val name: String = ListingDetailFragment::class.qualifiedName!!

          // Reads the fragment straight from the component's fragment property without creating
          // anything.
          override val provideFragment: (ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent) -> ListingDetailFragment =
              { component -> component.fragment }

          override val provideComponent: (ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponentProvider) -> ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent =
              { provider -> provider.provideListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent() }
        }
  }
}
