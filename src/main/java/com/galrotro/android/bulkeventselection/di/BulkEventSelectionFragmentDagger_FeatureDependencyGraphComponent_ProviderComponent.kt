/*
 * Anvil merges this interface into the FeatureScope component, which exposes an accessor that
 * hands out the bulk event selection feature dependency graph component.
 */
package com.galrotro.android.bulkeventselection.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FeatureScope::class)
interface BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
    fun provideBulkEventSelectionFragmentDagger_FeatureDependencyGraphComponent(): BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponent
}
