/*
 * Declares the FeatureScope subcomponent whose graph exposes
 * BulkTicketSaleListingFragment.Dependencies. Anvil's MergeSubcomponent merges into it the modules
 * and interfaces contributed to FeatureScope, such as those in this package.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.view.BulkTicketSaleListingFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
interface BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<BulkTicketSaleListingFragment.Dependencies>
