/*
 * Implements Dagger's Factory contract for GalroTroPaymentsModule's PaymentMethodsAnalytics
 * binding and carries Dagger's generated-code, scope and qualifier metadata annotations; get() is
 * its only member.
 */
package com.galrotro.android.payment.di;

import com.galrotro.android.payment.PaymentMethodsAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory implements Factory<PaymentMethodsAnalytics> {
  @Override
  public PaymentMethodsAnalytics get() {
    throw null;
  }
}
