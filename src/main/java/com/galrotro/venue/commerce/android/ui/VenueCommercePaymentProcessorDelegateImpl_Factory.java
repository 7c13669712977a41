/*
 * Dagger Factory for VenueCommercePaymentProcessorDelegateImpl: get() never hands back a delegate,
 * since `throw null` raises a NullPointerException each time.
 */
package com.galrotro.venue.commerce.android.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Neither metadata annotation lists a value, so the binding carries no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VenueCommercePaymentProcessorDelegateImpl_Factory implements Factory<VenueCommercePaymentProcessorDelegateImpl> {
  @Override
  public VenueCommercePaymentProcessorDelegateImpl get() {
    throw null;
  }
}
