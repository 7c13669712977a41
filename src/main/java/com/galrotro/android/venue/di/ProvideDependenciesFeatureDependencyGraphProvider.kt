/*
 * Supplies the venue fragment's dependency graph by casting the given FeatureComponentProvider to
 * the generated provider component and asking it for the graph component.
 */
package com.galrotro.android.venue.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.venue.view.fragment.VenueFragment
import com.galrotro.di.feature.FeatureComponentProvider

class ProvideDependenciesFeatureDependencyGraphProvider(val featureComponentProvider: FeatureComponentProvider) : FeatureDependencyGraphProvider<VenueFragment.Dependencies>
{
    /**
     * The cast throws ClassCastException unless the provider also implements that interface, and
     * the lookup runs again on every call.
     */
    override fun provide(): FeatureDependencyGraph<VenueFragment.Dependencies> = (featureComponentProvider as VenueFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideVenueFragmentDagger_FeatureDependencyGraphComponent()
}
