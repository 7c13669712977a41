/*
 * Dagger-generated Factory for PaymentSelectionAcceptanceDelegate in the payment-selection di
 * package. Its get() returns nothing and throws a NullPointerException, because throw null raises
 * one.
 */
package com.galrotro.android.payment.application.di;

import com.galrotro.android.payment.domain.boundary.PaymentSelectionAcceptanceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentSelectionModule_PaymentAcceptanceDelegateFactory implements Factory<PaymentSelectionAcceptanceDelegate> {
  @Override
  public PaymentSelectionAcceptanceDelegate get() {
    throw null;
  }
}
