/*
 * Registers the two-factor authentication fragment with the RootScope component as a
 * FragmentFeatureProvider. Getting the fragment takes two steps. First, provideComponent turns a
 * feature component provider into the fragment's feature component. Then provideFragment reads the
 * fragment from that component.
 */
package com.galrotro.twofactor.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(RootScope::class)
@Module
public class TwoFactorAuthenticationFragment_FragmentFeatureProviderModule {
  @Provides
  public fun provideTwoFactorAuthenticationFragmentProvider(): FragmentFeatureProvider<*, *, *> =
      object : FragmentFeatureProvider<TwoFactorAuthenticationFragment, TwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponent, TwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponentProvider>
          {
        // Keyed by the fragment's fully qualified JVM class name, here
        // com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment.
        override val name: String = TwoFactorAuthenticationFragment::class.java.name

        // Returns whatever fragment instance the component holds; the lambda does not construct
        // one itself.
        override val provideFragment:
            (TwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponent) ->
            TwoFactorAuthenticationFragment =
            { component ->
          component.fragment
        }

        // Delegates to the RootScope-contributed provider interface to obtain the fragment's
        // feature component.
        override val provideComponent:
            (TwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponentProvider) ->
            TwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponent =
            { provider ->
          provider.provideTwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponent()
        }
      }
}
