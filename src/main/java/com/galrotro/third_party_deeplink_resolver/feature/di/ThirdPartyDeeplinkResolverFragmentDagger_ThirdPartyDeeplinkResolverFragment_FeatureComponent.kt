/*
 * Exposes a ThirdPartyDeeplinkResolverFragment as a component property, with a nested Factory
 * whose no-argument method returns the component holding that fragment.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment

interface ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent {
    val fragment: ThirdPartyDeeplinkResolverFragment

    interface Factory {
        fun provideThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent(): ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent
    }
}
