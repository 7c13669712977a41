package com.galrotro.android.transfers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TransfersControllerImplInitializer; the empty scope and qualifier metadata
 * record an unscoped, unqualified binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransfersControllerImplInitializer_Factory implements Factory<TransfersControllerImplInitializer> {
  public TransfersControllerImplInitializer_Factory() {
  }

  @Override
  public TransfersControllerImplInitializer get() {
    throw null;
  }
}
