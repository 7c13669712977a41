/*
 * A Dagger Factory typed to EditCustomerInfoEffectsProvider, so it can fill the place where Dagger
 * expects that provider interface.
 */
package com.galrotro.checkout.di

import com.galrotro.checkout.presentation.EditCustomerInfoEffectsProvider
import dagger.internal.Factory

public class CheckoutHostModule_Companion_BindEditCustomerInfoEffectsProviderFactory : Factory<EditCustomerInfoEffectsProvider> {
  override fun get(): EditCustomerInfoEffectsProvider {
    throw NullPointerException()
  }

  public companion object
}
