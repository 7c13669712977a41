/*
 * Links the auth redirect fragment to its component. provideComponent takes a component provider
 * and gets the component from it. provideFragment then reads the fragment out of that component,
 * so callers must apply the two in that order.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesAuthRedirectFragment

public class PartiesAuthRedirectFragmentFragmentProvider(
    override val name: String,
) :
    FragmentFeatureProvider<
        PartiesAuthRedirectFragment,
        PartiesAuthRedirectFragment_Component,
        PartiesAuthRedirectFragment_ComponentProvider,
    > {
    override val provideFragment: PartiesAuthRedirectFragment_Component.() -> PartiesAuthRedirectFragment =
        { fragment }
    override val provideComponent: PartiesAuthRedirectFragment_ComponentProvider.() -> PartiesAuthRedirectFragment_Component =
        { providePartiesAuthRedirectFragment_Component() }
}
