/*
 * Declares a FeatureDependencyGraph over ThirdPartyDeeplinkResolverFragment.Dependencies, with a
 * nested Factory whose single no-argument method returns this component.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment

interface ThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<ThirdPartyDeeplinkResolverFragment.Dependencies> {
    interface Factory {
        fun provideThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphComponent(): ThirdPartyDeeplinkResolverFragmentDagger_FeatureDependencyGraphComponent
    }
}
