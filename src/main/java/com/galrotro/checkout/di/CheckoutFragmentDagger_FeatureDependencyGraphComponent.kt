package com.galrotro.checkout.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.checkout.view.CheckoutFragment
import com.squareup.anvil.annotations.MergeSubcomponent

/**
 * Feature-scoped Anvil subcomponent that merges what is contributed to FeatureScope and serves as
 * the dependency graph for CheckoutFragment.Dependencies. The application side obtains it through
 * the matching ProviderComponent interface.
 */
@MergeSubcomponent(scope = FeatureScope::class)
@FeatureScope
internal interface CheckoutFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<CheckoutFragment.Dependencies>
