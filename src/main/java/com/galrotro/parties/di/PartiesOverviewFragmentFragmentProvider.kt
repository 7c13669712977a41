/*
 * Links the overview fragment to its component. provideComponent gets the component from a
 * component provider, and provideFragment reads the fragment back out of that component, so they
 * run in that order.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesOverviewFragment

public class PartiesOverviewFragmentFragmentProvider(
    override val name: String,
) :
    FragmentFeatureProvider<
        PartiesOverviewFragment,
        PartiesOverviewFragment_Component,
        PartiesOverviewFragment_ComponentProvider,
    > {
    override val provideFragment: PartiesOverviewFragment_Component.() -> PartiesOverviewFragment =
        { fragment }
    override val provideComponent: PartiesOverviewFragment_ComponentProvider.() -> PartiesOverviewFragment_Component =
        { providePartiesOverviewFragment_Component() }
}
