/*
 * Dagger factory that wraps a single TransfersControllerImpl provider and builds a
 * TransfersControllerImplInitializer around the controller it yields. The component creates the
 * factory through create() or the constructor, and each later get() resolves the provider and
 * constructs a new initializer.
 */
package com.galrotro.android.transfers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransfersControllerImplInitializer_Factory implements Factory<TransfersControllerImplInitializer> {
  private final Provider<TransfersControllerImpl> transfersControllerImplProvider;

  public TransfersControllerImplInitializer_Factory(Provider<TransfersControllerImpl> transfersControllerImplProvider) {
    this.transfersControllerImplProvider = transfersControllerImplProvider;
  }

  @Override
  public TransfersControllerImplInitializer get() {
    // The controller is fetched on every call rather than at construction, so the provider alone
    // decides whether initializers share one controller.
    return new TransfersControllerImplInitializer(transfersControllerImplProvider.get());
  }

  public static TransfersControllerImplInitializer_Factory create(Provider<TransfersControllerImpl> transfersControllerImplProvider) {
    return new TransfersControllerImplInitializer_Factory(transfersControllerImplProvider);
  }
}
