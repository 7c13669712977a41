package com.galrotro.android.payment.di;

import com.galrotro.android.payment.vault.RxPaymentCardVault;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Backs the RxPaymentCardVault binding declared in GalroTroPaymentsModule, separate from
 * RxPaymentCardVault_Factory in the vault package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory implements Factory<RxPaymentCardVault> {
  @Override
  public RxPaymentCardVault get() {
    throw null;
  }
}
