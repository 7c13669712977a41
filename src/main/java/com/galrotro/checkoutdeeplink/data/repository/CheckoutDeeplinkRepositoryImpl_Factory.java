/*
 * Dagger Factory for the concrete CheckoutDeeplinkRepositoryImpl in the checkout deeplink data
 * layer. It stores nothing and exposes get() as its only method.
 */
package com.galrotro.checkoutdeeplink.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutDeeplinkRepositoryImpl_Factory implements Factory<CheckoutDeeplinkRepositoryImpl> {
  @Override
  public CheckoutDeeplinkRepositoryImpl get() {
    throw null;
  }
}
