/*
 * Links the creation fragment to its component. provideComponent gets the component from a
 * component provider, and provideFragment reads the fragment back out of that component, so they
 * run in that order.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesCreationFragment

public class PartiesCreationFragmentFragmentProvider(
    override val name: String,
) :
    FragmentFeatureProvider<
        PartiesCreationFragment,
        PartiesCreationFragment_Component,
        PartiesCreationFragment_ComponentProvider,
    > {
    override val provideFragment: PartiesCreationFragment_Component.() -> PartiesCreationFragment =
        { fragment }
    override val provideComponent: PartiesCreationFragment_ComponentProvider.() -> PartiesCreationFragment_Component =
        { providePartiesCreationFragment_Component() }
}
