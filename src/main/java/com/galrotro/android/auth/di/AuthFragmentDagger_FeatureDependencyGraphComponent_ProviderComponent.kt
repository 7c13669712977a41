/*
 * Anvil merges this interface into the FeatureComponent scope, exposing the dependency-graph
 * component. ProvideDependenciesFeatureDependencyGraphProvider casts its FeatureComponentProvider
 * to this type to reach that component.
 */
package com.galrotro.android.auth.di

import com.galrotro.anvil.feature.FeatureComponent
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = FeatureComponent::class) public interface AuthFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
    public fun provideAuthFragmentDagger_FeatureDependencyGraphComponent(): AuthFragmentDagger_FeatureDependencyGraphComponent
}
