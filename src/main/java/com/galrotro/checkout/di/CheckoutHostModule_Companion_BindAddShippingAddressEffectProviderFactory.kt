/*
 * A Dagger Factory typed to ModifyShippingAddressEffectsProvider, so it can fill the place where
 * Dagger expects that provider interface.
 */
package com.galrotro.checkout.di

import com.galrotro.checkout.presentation.ModifyShippingAddressEffectsProvider
import dagger.internal.Factory

public class CheckoutHostModule_Companion_BindAddShippingAddressEffectProviderFactory : Factory<ModifyShippingAddressEffectsProvider> {
  override fun get(): ModifyShippingAddressEffectsProvider {
    throw NullPointerException()
  }

  public companion object
}
