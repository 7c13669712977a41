/*
 * Anvil merges this interface into the FeatureComponentScope component, so that component must
 * expose the fragment's dependency-graph component.
 */
package com.galrotro.twofactor.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FeatureComponentScope::class)
interface TwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  fun provideTwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphComponent():
      TwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphComponent
}
