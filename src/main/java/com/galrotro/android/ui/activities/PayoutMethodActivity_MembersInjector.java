/*
 * Copies five dependencies into a PayoutMethodActivity's fields from providers handed over once,
 * at construction. The constructor is private, so create() is the only way to build one. Each call
 * to injectMembers calls get() on every provider in turn and writes the result straight into the
 * activity's fields, which therefore must be visible from this package. Whether two activities
 * share an instance depends on how each provider is scoped, because get() runs again on every
 * injection.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.payout.PayoutMethodStore;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sevenpack.SevenpackClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodActivity_MembersInjector implements MembersInjector<PayoutMethodActivity> {
  private final Provider<SevenpackClient> sevenpackClientProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<PayoutMethodStore> payoutMethodStoreProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RxBinder> rxBinderProvider;

  @Override
  public void injectMembers(PayoutMethodActivity instance) {
    // A null target fails fast with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sevenpackClient = sevenpackClientProvider.get();
    instance.authController = authControllerProvider.get();
    instance.payoutMethodStore = payoutMethodStoreProvider.get();
    instance.logger = loggerProvider.get();
    instance.rxBinder = rxBinderProvider.get();
  }

  private PayoutMethodActivity_MembersInjector(
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<AuthController> authControllerProvider,
      Provider<PayoutMethodStore> payoutMethodStoreProvider,
      Provider<Logger> loggerProvider,
      Provider<RxBinder> rxBinderProvider) {
    // These checks run only when Java assertions are enabled; with them off, null providers are
    // stored without complaint.
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert payoutMethodStoreProvider != null;
    this.payoutMethodStoreProvider = payoutMethodStoreProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  /**
   * Arguments go unchanged, in the same order, to the private constructor, so callers must pass
   * providers in exactly this order.
   */
  public static MembersInjector<PayoutMethodActivity> create(
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<AuthController> authControllerProvider,
      Provider<PayoutMethodStore> payoutMethodStoreProvider,
      Provider<Logger> loggerProvider,
      Provider<RxBinder> rxBinderProvider) {
    return new PayoutMethodActivity_MembersInjector(
        sevenpackClientProvider,
        authControllerProvider,
        payoutMethodStoreProvider,
        loggerProvider,
        rxBinderProvider);
  }
}
