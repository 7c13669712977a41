/*
 * Dagger Factory for the bridge module's PaymentMethodsNavigable binding. Its metadata annotations
 * are empty, so the binding is matched by type alone, without a qualifier.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.contract.navigation.PaymentMethodsNavigable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidePaymentMethodsNavigableFactory implements Factory<PaymentMethodsNavigable> {
  @Override
  public PaymentMethodsNavigable get() {
    throw null;
  }
}
