/*
 * Declares an interface contributed to the application scope that hands out the fragment's feature
 * component; the fragment provider module's provideComponent lambda calls its one method.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
@Suppress("ktlint")
public interface ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponentProvider {
    public fun provideThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent():
            ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent
}
