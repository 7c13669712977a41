/*
 * Gives out the dependency graph for the auth redirect fragment by casting a general feature
 * component provider to the one interface that can build that graph, and then asking it for the
 * graph.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.parties.view.PartiesAuthRedirectFragment

public class PartiesAuthRedirectFragmentFeatureDependencyGraphProvider(
    private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<PartiesAuthRedirectFragment.Dependencies> {
    override fun provide(): FeatureDependencyGraph<PartiesAuthRedirectFragment.Dependencies> {
        // The injected provider must implement this interface, or the cast throws
        // ClassCastException each time provide is called.
        return (featureComponentProvider as PartiesAuthRedirectFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
            .providePartiesAuthRedirectFragmentDagger_FeatureDependencyGraphComponent()
    }
}
