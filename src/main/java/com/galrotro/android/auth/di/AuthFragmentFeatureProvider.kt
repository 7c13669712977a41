/*
 * Adapts AuthFragment to FragmentFeatureProvider in two steps. First, provideComponent gets the
 * feature component from its provider interface. Then provideFragment reads the fragment off that
 * component, so the component must exist before the fragment can be read.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.di.feature.FragmentFeatureProvider

public class AuthFragmentFeatureProvider(
    override val name: String,
) : FragmentFeatureProvider<AuthFragment, AuthFragmentDagger_AuthFragment_FeatureComponent, AuthFragmentDagger_AuthFragment_FeatureComponentProvider> {
    override val provideFragment: (AuthFragmentDagger_AuthFragment_FeatureComponent) -> AuthFragment =
            { it.fragment }

    override val provideComponent: (AuthFragmentDagger_AuthFragment_FeatureComponentProvider) -> AuthFragmentDagger_AuthFragment_FeatureComponent =
            { it.provideAuthFragmentDagger_AuthFragment_FeatureComponent() }
}
