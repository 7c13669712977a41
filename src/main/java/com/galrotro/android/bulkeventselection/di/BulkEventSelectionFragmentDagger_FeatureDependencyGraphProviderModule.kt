/*
 * Dagger module contributed to FeatureScope that supplies the bulk event selection fragment's
 * dependency graph provider, resolving the graph component lazily from the injected
 * FeatureComponentProvider.
 */
package com.galrotro.android.bulkeventselection.di

import com.galrotro.android.bulkeventselection.view.BulkEventSelectionFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(FeatureScope::class)
class BulkEventSelectionFragmentDagger_FeatureDependencyGraphProviderModule {
    @Provides
    fun provideDependenciesFeatureDependencyGraphProvider(
        featureComponentProvider: FeatureComponentProvider,
    ): FeatureDependencyGraphProvider<BulkEventSelectionFragment.Dependencies> {
        // Nothing is cast or fetched until provide() runs, and every call repeats the lookup.
        return object : FeatureDependencyGraphProvider<BulkEventSelectionFragment.Dependencies> {
            override fun provide(): FeatureDependencyGraph<BulkEventSelectionFragment.Dependencies> {
                // The FeatureComponentProvider instance must also implement the ProviderComponent
                // interface; otherwise this cast throws ClassCastException.
                return (featureComponentProvider as BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideBulkEventSelectionFragmentDagger_FeatureDependencyGraphComponent()
            }
        }
    }
}
