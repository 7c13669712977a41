/*
 * Adapts the share fragment to the FragmentFeatureProvider contract: provideComponent gets the
 * component from its provider, and provideFragment reads the fragment out of that component.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesShareFragment

public class PartiesShareFragmentFragmentProvider(
    override val name: String,
) : FragmentFeatureProvider<PartiesShareFragment, PartiesShareFragment_Component,
    PartiesShareFragment_ComponentProvider> {
    /**
     * Only returns the component's fragment property and creates nothing.
     */
    public override val provideFragment: (PartiesShareFragment_Component) -> PartiesShareFragment =
        { component: PartiesShareFragment_Component ->
            component.fragment
        }

    /**
     * The result is whatever the provider's component function returns.
     */
    public override val provideComponent: (PartiesShareFragment_ComponentProvider) ->
        PartiesShareFragment_Component = { provider: PartiesShareFragment_ComponentProvider ->
        provider.providePartiesShareFragment_Component()
    }
}
