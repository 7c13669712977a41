/*
 * Dagger subcomponent scoped to FeatureScope and merged by Anvil. It is the FeatureDependencyGraph
 * that supplies PartiesFragment.Dependencies, so FeatureScope bindings live once per subcomponent
 * instance.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.parties.view.PartiesFragment
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
interface PartiesFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PartiesFragment.Dependencies>
