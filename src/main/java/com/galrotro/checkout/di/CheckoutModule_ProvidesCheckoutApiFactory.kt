/*
 * Dagger Factory typed to supply CheckoutApi. Its companion object holds no members.
 */
package com.galrotro.checkout.di

import com.galrotro.checkout.data.api.CheckoutApi
import dagger.internal.Factory

internal class CheckoutModule_ProvidesCheckoutApiFactory : Factory<CheckoutApi> {
  override fun get(): CheckoutApi =
      throw NullPointerException()

  public companion object
}
