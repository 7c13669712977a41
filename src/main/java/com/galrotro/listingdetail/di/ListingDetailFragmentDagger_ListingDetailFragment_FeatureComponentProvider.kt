/*
 * AppScope-contributed interface with one method returning the fragment's FeatureComponent; the
 * fragment feature provider's provideComponent lambda calls it to build that component.
 */
package com.galrotro.listingdetail.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

@ContributesTo(AppScope::class)
interface ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponentProvider {
  fun provideListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent():
      ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent
}
