/*
 * Contributed to FeatureScope so the merged parent exposes a method that provideComponent calls to
 * create the resolver subcomponent.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = FeatureScope::class)
public interface ThirdPartyDeeplinkResolverFragment_ComponentProvider {
    public fun provideThirdPartyDeeplinkResolverFragment_Component(): ThirdPartyDeeplinkResolverFragment_Component
}
