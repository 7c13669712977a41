package com.galrotro.listingdetail.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this to the merged component; provideComponent in the fragment provider calls it.
 */
@ContributesTo
interface ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponentProvider {
  fun provideListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent():
      ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent
}
