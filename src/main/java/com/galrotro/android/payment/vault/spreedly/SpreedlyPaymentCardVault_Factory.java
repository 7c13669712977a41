/*
 * Dagger factory for SpreedlyPaymentCardVault. create wraps a Spreedly provider, and each get()
 * asks that provider for a Spreedly and builds a new vault through newInstance. newInstance can
 * also be called directly with a Spreedly.
 */
package com.galrotro.android.payment.vault.spreedly;

import com.galrotro.spreedly.Spreedly;

import dagger.internal.Provider;

public final class SpreedlyPaymentCardVault_Factory implements Provider<SpreedlyPaymentCardVault> {

  private final Provider<Spreedly> spreedlyProvider;

  private SpreedlyPaymentCardVault_Factory(Provider<Spreedly> spreedlyProvider) {
    this.spreedlyProvider = spreedlyProvider;
  }

  @Override
  public SpreedlyPaymentCardVault get() {
    return newInstance(spreedlyProvider.get());
  }

  public static SpreedlyPaymentCardVault_Factory create(Provider<Spreedly> spreedlyProvider) {
    return new SpreedlyPaymentCardVault_Factory(spreedlyProvider);
  }

  public static SpreedlyPaymentCardVault newInstance(Spreedly spreedly) {
    return new SpreedlyPaymentCardVault(spreedly);
  }
}
