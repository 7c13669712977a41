/*
 * Contributes to FeatureComponentParent an interface with one accessor returning the fragment's
 * feature dependency graph component. The graph provider module casts to this interface.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(
    scope = FeatureComponentParent::class
)
interface ThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  fun provideThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphComponent(): ThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphComponent
}
