/*
 * Bundles a fixed string key with two receiver lambdas. provideComponent asks a
 * CyneTorDeeplinkFragment_ComponentProvider for the subcomponent, and provideFragment takes that
 * subcomponent as its receiver and returns the fragment, so the second lambda needs the first
 * one's result.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.third_party_deeplink_resolver.view.CyneTorDeeplinkFragment

/**
 * Pairs CyneTorDeeplinkFragment with how to reach its subcomponent; name is the lookup key.
 */
public class CyneTorDeeplinkFragmentFragmentProvider : FragmentFeatureProvider<CyneTorDeeplinkFragment, CyneTorDeeplinkFragment_Component, CyneTorDeeplinkFragment_ComponentProvider> {
    public override val name: String

    public override val provideFragment: CyneTorDeeplinkFragment_Component.() -> CyneTorDeeplinkFragment = { getFragment() }


    public override val provideComponent: CyneTorDeeplinkFragment_ComponentProvider.() -> CyneTorDeeplinkFragment_Component =
            { provideCyneTorDeeplinkFragment_Component() }


    /**
     * The name is set only here; the factory passes the fragment class's JVM name.
     */
    public constructor(name: String) {
        this.name = name;
    }
}
