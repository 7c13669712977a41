/*
 * Exposes the TransfersController as an AppInitializable by taking it from its provider and
 * casting it. Nothing new is built here: get() returns whatever the controller provider supplies.
 */
package com.galrotro.android.transfers;

import com.galrotro.android.app.AppInitializable;
import com.galrotro.android.transfers.inject.TransfersModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransfersModule_ProvideTransfersControllerAppInitializableFactory implements Factory<AppInitializable> {
  private final TransfersModule module;

  private final Provider<TransfersController> transfersControllerProvider;

  private TransfersModule_ProvideTransfersControllerAppInitializableFactory(
      TransfersModule module,
      Provider<TransfersController> transfersControllerProvider) {
    assert module != null;
    this.module = module;
    assert transfersControllerProvider != null;
    this.transfersControllerProvider = transfersControllerProvider;
  }

  @Override
  public AppInitializable get() {
    // The cast compiles against the interface type but throws ClassCastException at run time if
    // the supplied controller does not implement AppInitializable.
    return (AppInitializable) Preconditions.checkNotNull(
        transfersControllerProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInitializable> create(
      TransfersModule module,
      Provider<TransfersController> transfersControllerProvider) {
    return new TransfersModule_ProvideTransfersControllerAppInitializableFactory(module, transfersControllerProvider);
  }
}
