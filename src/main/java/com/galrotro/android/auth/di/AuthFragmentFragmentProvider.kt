/*
 * Connects the auth fragment to the feature provider, which first gets the subcomponent from its
 * provider and then reads the fragment from that component.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.di.feature.FragmentFeatureProvider

class AuthFragmentFragmentProvider(
    override val name: String,
) : FragmentFeatureProvider<AuthFragment, AuthFragment_Component, AuthFragment_ComponentProvider> {
    override val provideFragment: (component: AuthFragment_Component) -> AuthFragment = { it.fragment }
    override val provideComponent: (componentProvider: AuthFragment_ComponentProvider) -> AuthFragment_Component = { it.provideAuthFragment_Component() }
}
