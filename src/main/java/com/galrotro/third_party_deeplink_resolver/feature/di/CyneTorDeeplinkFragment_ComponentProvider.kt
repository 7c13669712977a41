/*
 * Contributed to FeatureScope so the merged parent component can create the subcomponent that
 * provideComponent requests.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = FeatureScope::class)
public interface CyneTorDeeplinkFragment_ComponentProvider {
    public fun provideCyneTorDeeplinkFragment_Component(): CyneTorDeeplinkFragment_Component
}
