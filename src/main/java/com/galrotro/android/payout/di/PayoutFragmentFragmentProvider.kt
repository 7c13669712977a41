/*
 * Describes the payout fragment to the feature framework under a given name: provideComponent gets
 * a PayoutFragment_Component from the component provider, and provideFragment then asks that
 * component for the fragment.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.payout.view.PayoutFragment
import com.galrotro.di.feature.FragmentFeatureProvider

public class PayoutFragmentFragmentProvider(
  override val name: String,
) : FragmentFeatureProvider<PayoutFragment, PayoutFragment_Component,
    PayoutFragment_ComponentProvider> {
  override val provideFragment: (PayoutFragment_Component) -> PayoutFragment = {
    it.getFragment()
  }

  override val provideComponent: (PayoutFragment_ComponentProvider) -> PayoutFragment_Component =
      PayoutFragment_ComponentProvider::providePayoutFragment_Component
}
