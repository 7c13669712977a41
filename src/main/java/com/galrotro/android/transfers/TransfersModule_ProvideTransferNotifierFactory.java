/*
 * Dagger factory that builds a TransferNotifier as a TransferNotifierImpl. It draws the
 * application, notification manager, image loader and id provider from providers. create() keeps
 * the providers, and each get() calls all four and returns a new notifier.
 */
package com.galrotro.android.transfers;

import android.app.Application;
import android.app.NotificationManager;

import com.galrotro.android.utilities.IdProvider;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.transfers.inject.TransfersModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransfersModule_ProvideTransferNotifierFactory implements Factory<TransferNotifier> {
  private final TransfersModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<NotificationManager> managerProvider;

  private final Provider<SgImageLoader> picassoProvider;

  private final Provider<IdProvider> providerProvider;

  private TransfersModule_ProvideTransferNotifierFactory(
      TransfersModule module,
      Provider<Application> applicationProvider,
      Provider<NotificationManager> managerProvider,
      Provider<SgImageLoader> picassoProvider,
      Provider<IdProvider> providerProvider) {
    // These asserts are active only when Java assertions are enabled. Without them, a null
    // provider fails on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public TransferNotifier get() {
    // Arguments follow the TransferNotifierImpl constructor order. The SgImageLoader from
    // picassoProvider goes third and the IdProvider from providerProvider goes fourth.
    return Preconditions.checkNotNull(
        new TransferNotifierImpl(
            applicationProvider.get(), managerProvider.get(), picassoProvider.get(), providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransferNotifier> create(
      TransfersModule module,
      Provider<Application> applicationProvider,
      Provider<NotificationManager> managerProvider,
      Provider<SgImageLoader> picassoProvider,
      Provider<IdProvider> providerProvider) {
    return new TransfersModule_ProvideTransferNotifierFactory(module, applicationProvider, managerProvider, picassoProvider, providerProvider);
  }
}
