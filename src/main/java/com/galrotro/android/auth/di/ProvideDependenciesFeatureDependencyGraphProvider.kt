/*
 * Supplies the AuthFragment dependency graph. It casts the injected FeatureComponentProvider to
 * the Anvil-contributed provider interface and returns the graph component that interface exposes.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider

public class ProvideDependenciesFeatureDependencyGraphProvider(
    public val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<AuthFragment.Dependencies> {
    public override fun provide(): FeatureDependencyGraph<AuthFragment.Dependencies> {
        // This is an unchecked cast, so it throws ClassCastException when the supplied provider
        // does not implement the contributed interface.
        return (featureComponentProvider as AuthFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
            .provideAuthFragmentDagger_FeatureDependencyGraphComponent()
    }
}
