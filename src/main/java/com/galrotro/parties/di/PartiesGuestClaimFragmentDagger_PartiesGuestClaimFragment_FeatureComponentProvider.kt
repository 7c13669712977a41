/*
 * Contract contributed to the guest-claim fragment scope that exposes its feature component. The
 * guest-claim feature provider's provideComponent lambda calls this method.
 */
package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesGuestClaimFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(PartiesGuestClaimFragment::class)
public interface PartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponentProvider {
  public
      fun providePartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponent():
      PartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponent
}
