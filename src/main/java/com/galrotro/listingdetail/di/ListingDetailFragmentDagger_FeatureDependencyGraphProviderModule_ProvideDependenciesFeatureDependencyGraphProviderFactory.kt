/*
 * Factory declared for FeatureDependencyGraphProvider<ListingDetailFragment.Dependencies>, the
 * type ListingDetailFragmentDaggerFeatureDependencyGraphProvider implements; its get does not
 * build that provider, always throws NullPointerException instead, and the companion object stays
 * empty.
 */
package com.galrotro.listingdetail.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.listingdetail.view.ListingDetailFragment
import dagger.internal.Factory

public class ListingDetailFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory : Factory<FeatureDependencyGraphProvider<ListingDetailFragment.Dependencies>> {
  public override fun `get`(): FeatureDependencyGraphProvider<ListingDetailFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object {
  }
}
