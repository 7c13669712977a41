/*
 * Implements Dagger's Factory contract for CheckoutAddOnsAnalyticsImpl, exposing get() to the
 * object graph; both metadata annotations are left without values, so no scope or qualifier is
 * declared.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutAddOnsAnalyticsImpl_Factory
    implements Factory<CheckoutAddOnsAnalyticsImpl> {
  @Override
  public CheckoutAddOnsAnalyticsImpl get() {
    throw null;
  }
}
