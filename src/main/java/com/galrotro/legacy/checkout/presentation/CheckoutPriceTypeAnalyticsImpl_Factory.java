/*
 * Implements Dagger's Factory contract for CheckoutPriceTypeAnalyticsImpl, exposing get() to the
 * object graph; both metadata annotations carry no scope or qualifier.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPriceTypeAnalyticsImpl_Factory
    implements Factory<CheckoutPriceTypeAnalyticsImpl> {
  @Override
  public CheckoutPriceTypeAnalyticsImpl get() {
    throw null;
  }
}
