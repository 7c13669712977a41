/*
 * Application-scoped entry point through which the merged application component returns the
 * CheckoutFragment_Component subcomponent.
 */
package com.galrotro.checkout.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ApplicationScope::class)
public interface CheckoutFragment_ComponentProvider {
  public fun provideCheckoutFragment_Component(): CheckoutFragment_Component
}
