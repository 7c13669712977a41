package com.galrotro.android.bulkeventselection.di

import com.galrotro.android.bulkeventselection.view.BulkEventSelectionFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

/**
 * The dependency graph for BulkEventSelectionFragment.Dependencies, merging every FeatureScope
 * contribution.
 */
@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
public interface BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<BulkEventSelectionFragment.Dependencies>
