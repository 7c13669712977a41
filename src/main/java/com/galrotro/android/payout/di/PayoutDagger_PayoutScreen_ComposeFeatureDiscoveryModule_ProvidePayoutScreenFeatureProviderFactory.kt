/*
 * Dagger factory that builds a PayoutScreenFeatureProvider named with PayoutPresentation's fully
 * qualified class name and returns it from get as a ComposeFeatureProvider.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.payout.presentation.PayoutPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class PayoutDagger_PayoutScreen_ComposeFeatureDiscoveryModule_ProvidePayoutScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, *>> {
  override fun `get`(): ComposeFeatureProvider<*, *, *> = providePayoutScreenFeatureProvider()

  public companion object {
    // JvmStatic makes this callable from Java as a static method, without the companion instance.
    @JvmStatic
    public fun providePayoutScreenFeatureProvider(): PayoutScreenFeatureProvider =
        PayoutScreenFeatureProvider(name = PayoutPresentation::class.qualifiedName!!)
  }
}
