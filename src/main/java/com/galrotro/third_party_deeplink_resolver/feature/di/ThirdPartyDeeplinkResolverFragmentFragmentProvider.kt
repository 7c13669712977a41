/*
 * Carries a string key and two receiver lambdas for the resolver fragment. provideComponent calls
 * the component provider to get the subcomponent, and provideFragment reads the fragment property
 * from it. The second lambda's receiver is the first lambda's result type, which fixes the order
 * they run in.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment

public class ThirdPartyDeeplinkResolverFragmentFragmentProvider : FragmentFeatureProvider<ThirdPartyDeeplinkResolverFragment, ThirdPartyDeeplinkResolverFragment_Component, ThirdPartyDeeplinkResolverFragment_ComponentProvider> {
    public override val name: String

    public override val provideFragment: ThirdPartyDeeplinkResolverFragment_Component.() -> ThirdPartyDeeplinkResolverFragment =
            {
        fragment
    }


    public override val provideComponent: ThirdPartyDeeplinkResolverFragment_ComponentProvider.() -> ThirdPartyDeeplinkResolverFragment_Component =
            {
        provideThirdPartyDeeplinkResolverFragment_Component()
    }


    /**
     * The key is stored once and never reassigned.
     */
    public constructor(name: String) {
        this.name = name;
    }
}
