/*
 * Dagger factory that builds an RxPaymentCardVault around a PaymentCardVault delegate; create()
 * stores the delegate provider once, and each get() asks that provider for a delegate, then
 * constructs the vault through newInstance().
 */
package com.galrotro.android.payment.vault;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
  /**
   * The provider is queried on every get(), so the delegate's own binding decides whether several
   * vaults share one PaymentCardVault.
   */
  private final Provider<PaymentCardVault> vaultDelegateProvider;

  private RxPaymentCardVault_Factory(Provider<PaymentCardVault> vaultDelegateProvider) {
    this.vaultDelegateProvider = vaultDelegateProvider;
  }

  @Override
  public RxPaymentCardVault get() {
    return newInstance(vaultDelegateProvider.get());
  }

  public static RxPaymentCardVault_Factory create(Provider<PaymentCardVault> vaultDelegateProvider) {
    return new RxPaymentCardVault_Factory(vaultDelegateProvider);
  }

  /**
   * This can be called directly to build a vault from an existing delegate without any provider.
   */
  public static RxPaymentCardVault newInstance(PaymentCardVault vaultDelegate) {
    return new RxPaymentCardVault(vaultDelegate);
  }
}
