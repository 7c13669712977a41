/*
 * Dagger Factory for the nested ExchangePaymentMethodForSingleUsePaymentMethodWorkflow.Composite:
 * get() fails every time with a NullPointerException raised by `throw null`.
 */
package com.galrotro.venue.commerce.domain.behavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata annotations record that the binding has neither a scope nor a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExchangePaymentMethodForSingleUsePaymentMethodWorkflow_Composite_Factory implements Factory<ExchangePaymentMethodForSingleUsePaymentMethodWorkflow.Composite> {
  @Override
  public ExchangePaymentMethodForSingleUsePaymentMethodWorkflow.Composite get() {
    throw null;
  }
}
