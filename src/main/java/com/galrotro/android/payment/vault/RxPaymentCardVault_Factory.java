package com.galrotro.android.payment.vault;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RxPaymentCardVault, alongside the GalroTroPaymentsModule provider of the same
 * type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxPaymentCardVault_Factory implements Factory<RxPaymentCardVault> {
  @Override
  public RxPaymentCardVault get() {
    throw null;
  }
}
