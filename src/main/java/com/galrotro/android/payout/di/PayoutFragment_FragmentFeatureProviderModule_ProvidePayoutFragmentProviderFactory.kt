/*
 * Dagger factory that creates a PayoutFragmentFeatureProvider named with PayoutFragment's fully
 * qualified class name and returns it from get.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.payout.view.PayoutFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public class PayoutFragment_FragmentFeatureProviderModule_ProvidePayoutFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> = providePayoutFragmentProvider()

  public companion object {
    // Static for Java callers; qualifiedName is non-null for a named class, so the assertion
    // holds.
    @JvmStatic
    public fun providePayoutFragmentProvider(): PayoutFragmentFeatureProvider =
        PayoutFragmentFeatureProvider(name = PayoutFragment::class.qualifiedName!!)
  }
}
