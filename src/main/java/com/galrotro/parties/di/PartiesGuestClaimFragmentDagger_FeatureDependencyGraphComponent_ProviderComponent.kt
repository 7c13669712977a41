/*
 * Contract contributed to the guest-claim fragment's scope that exposes its feature dependency
 * graph component. The graph provider casts to this type to reach it.
 */
package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesGuestClaimFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(PartiesGuestClaimFragment::class)
public interface PartiesGuestClaimFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public
      fun providePartiesGuestClaimFragmentDagger_FeatureDependencyGraphComponent():
      PartiesGuestClaimFragmentDagger_FeatureDependencyGraphComponent
}
