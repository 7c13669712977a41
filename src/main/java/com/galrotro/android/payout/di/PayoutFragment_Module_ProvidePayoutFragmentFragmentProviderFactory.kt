/*
 * Dagger factory that builds a PayoutFragmentFragmentProvider named by PayoutFragment's fully
 * qualified class name and returns it as the wildcard FragmentFeatureProvider type; checkNotNull
 * fails fast if that name is null.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.payout.view.PayoutFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public object PayoutFragment_Module_ProvidePayoutFragmentFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  @JvmStatic
  public fun providePayoutFragmentFragmentProvider(): PayoutFragmentFragmentProvider =
      PayoutFragmentFragmentProvider(checkNotNull(PayoutFragment::class.qualifiedName))

  override fun `get`(): FragmentFeatureProvider<*, *, *> = providePayoutFragmentFragmentProvider()
}
