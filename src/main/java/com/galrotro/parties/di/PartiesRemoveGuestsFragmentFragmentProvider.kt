/*
 * Adapts the remove-guests fragment to the FragmentFeatureProvider contract with two lambdas that
 * chain: provideComponent turns a component provider into the fragment's component, and
 * provideFragment then reads the fragment from that component.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesRemoveGuestsFragment

public class PartiesRemoveGuestsFragmentFragmentProvider(
    override val name: String,
) : FragmentFeatureProvider<PartiesRemoveGuestsFragment, PartiesRemoveGuestsFragment_Component,
    PartiesRemoveGuestsFragment_ComponentProvider> {
    /**
     * Builds nothing itself; it only returns the fragment property of the component it is given.
     */
    public override val provideFragment: (PartiesRemoveGuestsFragment_Component) ->
        PartiesRemoveGuestsFragment = { component: PartiesRemoveGuestsFragment_Component ->
        component.fragment
    }

    /**
     * Delegates wholly to the provider, so what the component holds depends on that call.
     */
    public override val provideComponent: (PartiesRemoveGuestsFragment_ComponentProvider) ->
        PartiesRemoveGuestsFragment_Component = { provider: PartiesRemoveGuestsFragment_ComponentProvider ->
        provider.providePartiesRemoveGuestsFragment_Component()
    }
}
