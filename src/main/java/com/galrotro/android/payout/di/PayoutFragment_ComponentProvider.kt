package com.galrotro.android.payout.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo
interface PayoutFragment_ComponentProvider {
  /**
   * PayoutFragmentFragmentProvider.provideComponent calls this to build the subcomponent.
   */
  fun providePayoutFragment_Component(): PayoutFragment_Component
}
