package com.galrotro.android.payment.di;

import com.galrotro.android.payment.RxPaymentMethodsStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Backs the RxPaymentMethodsStore binding declared in GalroTroPaymentsModule; the component calls
 * get() for each injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory implements Factory<RxPaymentMethodsStore> {
  @Override
  public RxPaymentMethodsStore get() {
    throw null;
  }
}
