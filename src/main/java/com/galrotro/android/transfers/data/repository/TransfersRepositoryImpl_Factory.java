/*
 * Dagger factory registered as a Factory<TransfersRepositoryImpl>; its constructor takes no
 * arguments, and it keeps no providers or state for get() to draw on.
 */
package com.galrotro.android.transfers.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransfersRepositoryImpl_Factory implements Factory<TransfersRepositoryImpl> {
  public TransfersRepositoryImpl_Factory() {
  }

  @Override
  public TransfersRepositoryImpl get() {
    throw null;
  }
}
