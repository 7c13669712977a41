/*
 * Graph interface typed to ListingDetailFragment.Dependencies, with a nested Factory whose single
 * method returns the graph.
 */
package com.galrotro.listingdetail.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.listingdetail.view.ListingDetailFragment

interface ListingDetailFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<ListingDetailFragment.Dependencies> {
    interface Factory {
        fun provideListingDetailFragmentDagger_FeatureDependencyGraphComponent(): ListingDetailFragmentDagger_FeatureDependencyGraphComponent
    }
}
