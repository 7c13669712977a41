/*
 * Dagger Factory whose binding key is RxPaymentMethodsStore. The bridge module's
 * payment-method-store method provides it, and a component obtains it through get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.payment.RxPaymentMethodsStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidesPaymentMethodStoreFactory implements Factory<RxPaymentMethodsStore> {
  @Override
  public RxPaymentMethodsStore get() {
    throw null;
  }
}
