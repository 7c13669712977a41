/*
 * A Dagger Factory whose type parameter binds it to AddPromoCodeEffectsProvider, so it can fill
 * that interface's slot.
 */
package com.galrotro.checkout.di

import com.galrotro.checkout.presentation.AddPromoCodeEffectsProvider
import dagger.internal.Factory

public class CheckoutHostModule_Companion_BindAddPromoCodeEffectsProviderFactory : Factory<AddPromoCodeEffectsProvider> {
  override fun get(): AddPromoCodeEffectsProvider {
    throw NullPointerException()
  }

  public companion object
}
