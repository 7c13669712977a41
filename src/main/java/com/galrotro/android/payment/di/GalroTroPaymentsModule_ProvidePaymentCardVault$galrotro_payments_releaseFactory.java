package com.galrotro.android.payment.di;

import com.galrotro.android.payment.vault.PaymentCardVault;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Backs the PaymentCardVault binding declared in GalroTroPaymentsModule; the component calls get()
 * for each injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory implements Factory<PaymentCardVault> {
  @Override
  public PaymentCardVault get() {
    throw null;
  }
}
