/*
 * A Dagger Factory whose type parameter binds it to AddPaymentMethodEffectsProvider, so it can
 * fill the place where Dagger expects that interface.
 */
package com.galrotro.checkout.di

import com.galrotro.checkout.presentation.AddPaymentMethodEffectsProvider
import dagger.internal.Factory

public class CheckoutHostModule_Companion_BindAddPaymentMethodEffectsProviderFactory : Factory<AddPaymentMethodEffectsProvider> {
  override fun get(): AddPaymentMethodEffectsProvider {
    throw NullPointerException()
  }

  public companion object
}
