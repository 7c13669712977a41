/*
 * Supplies a FeatureDependencyGraphProvider for PartiesCreationFragment.Dependencies, built from
 * the FeatureComponentProvider that Dagger injects.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.parties.view.PartiesCreationFragment
import dagger.Module
import dagger.Provides

@Module
object PartiesCreationFragmentDagger_FeatureDependencyGraphProviderModule {
    @Provides
    fun provideDependenciesFeatureDependencyGraphProvider(
        featureComponentProvider: FeatureComponentProvider
    ): FeatureDependencyGraphProvider<PartiesCreationFragment.Dependencies> =
        object : FeatureDependencyGraphProvider<PartiesCreationFragment.Dependencies> {
            // Each provide() call casts the component provider to the ProviderComponent interface
            // and asks it for the graph component. The cast throws ClassCastException if the
            // provider does not implement that interface. The returned component must be a
            // PartiesCreationFragment.Dependencies for this override to compile.
            override fun provide() = featureComponentProvider
                .let { it as PartiesCreationFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent }
                .providePartiesCreationFragmentDagger_FeatureDependencyGraphComponent()
        }
}
