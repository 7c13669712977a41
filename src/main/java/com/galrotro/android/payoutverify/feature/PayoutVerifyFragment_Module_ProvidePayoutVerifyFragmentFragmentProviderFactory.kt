/*
 * Dagger Factory singleton for the fragment provider binding. Both get and the static method
 * delegate to PayoutVerifyFragment_Module, so each call builds a new FragmentFeatureProvider
 * object.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.di.feature.FragmentFeatureProvider

import dagger.internal.Factory

internal object PayoutVerifyFragment_Module_ProvidePayoutVerifyFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<PayoutVerifyFragment, PayoutVerifyFragment_Component,
        PayoutVerifyFragment_ComponentProvider>> {
  override fun `get`(): FragmentFeatureProvider<PayoutVerifyFragment, PayoutVerifyFragment_Component,
      PayoutVerifyFragment_ComponentProvider> = providePayoutVerifyFragmentFragmentProvider()

  /**
   * JvmStatic lets Java callers invoke this on the class without going through the object's
   * INSTANCE.
   */
  @JvmStatic
  public fun providePayoutVerifyFragmentFragmentProvider(): FragmentFeatureProvider<PayoutVerifyFragment,
      PayoutVerifyFragment_Component, PayoutVerifyFragment_ComponentProvider> =
      PayoutVerifyFragment_Module.providePayoutVerifyFragmentFragmentProvider()
}
