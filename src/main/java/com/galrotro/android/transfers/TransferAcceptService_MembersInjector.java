/*
 * Sets five fields of an existing TransferAcceptService from providers: transfers controller,
 * transfer notifier, analytics, scheduler factory and logger. create() builds the injector over
 * the providers. injectMembers writes the fields directly, so they must be visible to this
 * package. The fields hold their values only after injection has run on the instance.
 */
package com.galrotro.android.transfers;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAcceptService_MembersInjector implements MembersInjector<TransferAcceptService> {
  private final Provider<TransfersController> transfersControllerProvider;

  private final Provider<TransferNotifier> transferNotifierProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<Logger> loggerProvider;

  private TransferAcceptService_MembersInjector(
      Provider<TransfersController> transfersControllerProvider,
      Provider<TransferNotifier> transferNotifierProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<Logger> loggerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert transfersControllerProvider != null;
    this.transfersControllerProvider = transfersControllerProvider;
    assert transferNotifierProvider != null;
    this.transferNotifierProvider = transferNotifierProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert rxSchedProvider != null;
    this.rxSchedProvider = rxSchedProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(TransferAcceptService instance) {
    // A null instance fails at once, before any provider is called, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in the order written. Whether two services share
    // an object depends on how each provider is scoped.
    instance.transfersController = transfersControllerProvider.get();
    instance.transferNotifier = transferNotifierProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.rxSched = rxSchedProvider.get();
    instance.logger = loggerProvider.get();
  }

  public static MembersInjector<TransferAcceptService> create(
      Provider<TransfersController> transfersControllerProvider,
      Provider<TransferNotifier> transferNotifierProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<Logger> loggerProvider) {
    return new TransferAcceptService_MembersInjector(transfersControllerProvider, transferNotifierProvider, analyticsProvider, rxSchedProvider, loggerProvider);
  }
}
