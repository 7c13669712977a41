package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.view.BulkTicketSaleFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

/**
 * Merges every FeatureScope contribution into this subcomponent, which serves as the dependency
 * graph for BulkTicketSaleFragment.Dependencies.
 */
@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
public interface BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<BulkTicketSaleFragment.Dependencies>
