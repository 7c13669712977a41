/*
 * Dagger Factory for ExchangePaymentMethodForNonceLogic.Composite: each get() call throws a
 * NullPointerException, because `throw null` dereferences nothing yet still throws.
 */
package com.galrotro.venue.commerce.domain.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty, so the binding is unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExchangePaymentMethodForNonceLogic_Composite_Factory implements Factory<ExchangePaymentMethodForNonceLogic.Composite> {
  @Override
  public ExchangePaymentMethodForNonceLogic.Composite get() {
    throw null;
  }
}
