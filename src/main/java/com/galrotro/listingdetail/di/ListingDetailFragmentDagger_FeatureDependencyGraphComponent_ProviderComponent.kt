/*
 * Interface contributed to AppScope through Anvil, exposing one method that returns the fragment's
 * FeatureDependencyGraphComponent; ListingDetailFragmentDaggerFeatureDependencyGraphProvider casts
 * to it.
 */
package com.galrotro.listingdetail.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

@ContributesTo(AppScope::class)
interface ListingDetailFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  fun provideListingDetailFragmentDagger_FeatureDependencyGraphComponent():
      ListingDetailFragmentDagger_FeatureDependencyGraphComponent
}
