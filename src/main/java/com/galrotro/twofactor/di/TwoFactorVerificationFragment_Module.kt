package com.galrotro.twofactor.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.twofactor.view.TwoFactorVerificationFragment
import dagger.Module
import dagger.Provides

/**
 * Dagger reaches this object through its generated factory. The provider is returned as a wildcard
 * FragmentFeatureProvider, which hides the fragment, component and provider types.
 */
@Module
public object TwoFactorVerificationFragment_Module {
    // Builds the fragment from its component, and the component from its provider.
    @Provides
    public fun provideTwoFactorVerificationFragmentFragmentProvider(): FragmentFeatureProvider<*, *, *> =
        FragmentFeatureProvider.create<
            TwoFactorVerificationFragment,
            TwoFactorVerificationFragment_Component,
            TwoFactorVerificationFragment_ComponentProvider,
            >(
            provideFragment = { component -> component.getFragment() },
            provideComponent = { provider -> provider.provideTwoFactorVerificationFragment_Component() },
        )
}
