/*
 * Adapts UserEditFragment to FragmentFeatureProvider with two lambdas: provideComponent asks the
 * component provider for the feature component, then provideFragment reads the fragment from that
 * component.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.useredit.UserEditFragment
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * The name comes from the caller, and the factory below passes UserEditFragment's class name.
 */
class UserEditFragmentFeatureProvider(
    override val name: String,
) : FragmentFeatureProvider<UserEditFragment, UserEditFragmentDagger_UserEditFragment_FeatureComponent, UserEditFragmentDagger_UserEditFragment_FeatureComponentProvider> {
    override val provideFragment: (UserEditFragmentDagger_UserEditFragment_FeatureComponent) -> UserEditFragment = {
        it.fragment
    }

    override val provideComponent: (UserEditFragmentDagger_UserEditFragment_FeatureComponentProvider) -> UserEditFragmentDagger_UserEditFragment_FeatureComponent = {
        it.provideUserEditFragmentDagger_UserEditFragment_FeatureComponent()
    }
}
