/*
 * Dagger factory that builds a TransfersController as a TransfersControllerImpl from eight
 * dependencies: the API, auth controller, network status service, scheduler factory, messaging
 * router, transfer notifier, day-of-event update notifier and logger. create() keeps the module
 * and the providers without calling them. Each get() calls every provider once and constructs a
 * new controller. TransfersController is the type that both service injectors and the
 * AppInitializable factory ask for.
 */
package com.galrotro.android.transfers;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransfersModule_ProvideTransfersControllerFactory implements Factory<TransfersController> {
  private final TransfersModule module;

  private final Provider<GalroTroApiV2> apiProvider;

  /**
   * This AuthController comes from the contract package, not from the auth package the
   * transactions code imports.
   */
  private final Provider<AuthController> controllerProvider;

  private final Provider<NetworkStatusService> statusProvider;

  /**
   * Supplies RxSchedulerFactory2, a different type from the RxSchedulerFactory that the
   * transactions controller and the service injectors take.
   */
  private final Provider<RxSchedulerFactory2> schedProvider;

  private final Provider<MessagingRouter> routerProvider;

  private final Provider<TransferNotifier> notifierProvider;

  /**
   * Supplies the DayOfEventUpdateNotifier, which is passed seventh into the controller
   * constructor.
   */
  private final Provider<DayOfEventUpdateNotifier> ticketsControllerProvider;

  private final Provider<Logger> loggerProvider;

  private TransfersModule_ProvideTransfersControllerFactory(
      TransfersModule module,
      Provider<GalroTroApiV2> apiProvider,
      Provider<AuthController> controllerProvider,
      Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory2> schedProvider,
      Provider<MessagingRouter> routerProvider,
      Provider<TransferNotifier> notifierProvider,
      Provider<DayOfEventUpdateNotifier> ticketsControllerProvider,
      Provider<Logger> loggerProvider) {
    // These asserts run only with Java assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert statusProvider != null;
    this.statusProvider = statusProvider;
    assert schedProvider != null;
    this.schedProvider = schedProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
    assert ticketsControllerProvider != null;
    this.ticketsControllerProvider = ticketsControllerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransfersController get() {
    // Argument order must match the TransfersControllerImpl constructor: API, auth controller,
    // status, scheduler, router, notifier, day-of-event notifier, logger. checkNotNull never fails
    // on a freshly constructed object.
    return Preconditions.checkNotNull(
        new TransfersControllerImpl(
            apiProvider.get(), controllerProvider.get(), statusProvider.get(), schedProvider.get(), routerProvider.get(), notifierProvider.get(), ticketsControllerProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Providers are passed through in the same order the private constructor expects. None is called
   * before get().
   */
  public static Factory<TransfersController> create(
      TransfersModule module,
      Provider<GalroTroApiV2> apiProvider,
      Provider<AuthController> controllerProvider,
      Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory2> schedProvider,
      Provider<MessagingRouter> routerProvider,
      Provider<TransferNotifier> notifierProvider,
      Provider<DayOfEventUpdateNotifier> ticketsControllerProvider,
      Provider<Logger> loggerProvider) {
    return new TransfersModule_ProvideTransfersControllerFactory(module, apiProvider, controllerProvider, statusProvider, schedProvider, routerProvider, notifierProvider, ticketsControllerProvider, loggerProvider);
  }
}
