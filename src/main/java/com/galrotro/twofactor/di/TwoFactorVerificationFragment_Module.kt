/*
 * Registers, for dependency injection, a FragmentFeatureProvider for TwoFactorVerificationFragment
 * that first turns a component provider into a feature component and then turns that component
 * into the fragment. Each call to the provides method builds a new anonymous provider object.
 */
package com.galrotro.twofactor.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.twofactor.view.verification.TwoFactorVerificationFragment
import dagger.Module
import dagger.Provides

@Module
public object TwoFactorVerificationFragment_Module {
    // Builds the fragment from its component, and the component from its provider.
    @Provides
    public fun provideTwoFactorVerificationFragmentFragmentProvider(): FragmentFeatureProvider<*, *, *> =
        object : FragmentFeatureProvider<
            TwoFactorVerificationFragment,
            TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent,
            TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponentProvider,
            > {
            // The key is the fragment's fully qualified class name, so the name changes if the
            // class is renamed or moved.
            override val name: String = TwoFactorVerificationFragment::class.qualifiedName!!
            // This needs a component already obtained through provideComponent, so callers must
            // use provideComponent first.
            override val provideFragment: (TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent) -> TwoFactorVerificationFragment =
                { component -> component.getFragment() }
            override val provideComponent: (TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponentProvider) -> TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent =
                { provider -> provider.provideTwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent() }
        }
}
