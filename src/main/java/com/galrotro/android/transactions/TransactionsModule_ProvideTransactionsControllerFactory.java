/*
 * Dagger factory that builds a TransactionsController by calling the TransactionsControllerImpl
 * constructor with four values drawn from providers. The constructor is private, so create() is
 * the way to obtain one. It stores the module and the providers without calling them. Each get()
 * then calls every provider once and constructs a new controller from the results.
 */
package com.galrotro.android.transactions;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionsModule_ProvideTransactionsControllerFactory implements Factory<TransactionsController> {
  private final TransactionsModule module;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<GalroTroApiV2> galroTroApiV2Provider;

  private TransactionsModule_ProvideTransactionsControllerFactory(
      TransactionsModule module,
      Provider<AuthController> authControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<GalroTroApiV2> galroTroApiV2Provider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider shows up
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert networkStatusServiceProvider != null;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert galroTroApiV2Provider != null;
    this.galroTroApiV2Provider = galroTroApiV2Provider;
  }

  @Override
  public TransactionsController get() {
    // checkNotNull never trips here, because a constructor result is never null. Each call builds
    // a separate TransactionsControllerImpl, and that constructor subscribes to access token
    // updates. So two get() calls leave two subscriptions, each clearing its own paginator.
    return Preconditions.checkNotNull(
        new TransactionsControllerImpl(
            authControllerProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactoryProvider.get(), galroTroApiV2Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Arguments are passed through in constructor order. No provider is called until get().
   */
  public static Factory<TransactionsController> create(
      TransactionsModule module,
      Provider<AuthController> authControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<GalroTroApiV2> galroTroApiV2Provider) {
    return new TransactionsModule_ProvideTransactionsControllerFactory(module, authControllerProvider, networkStatusServiceProvider, rxSchedulerFactoryProvider, galroTroApiV2Provider);
  }
}
