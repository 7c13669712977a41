/*
 * Dagger factory typed as Factory<TransfersControllerImpl>; it holds no providers or fields, and
 * only Java's implicit no-argument constructor exists.
 */
package com.galrotro.android.transfers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransfersModule_Companion_ProvideTransfersControllerFactory implements Factory<TransfersControllerImpl> {
  @Override
  public TransfersControllerImpl get() {
    throw null;
  }
}
