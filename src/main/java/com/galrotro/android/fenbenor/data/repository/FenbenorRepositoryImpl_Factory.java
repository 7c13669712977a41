package com.galrotro.android.fenbenor.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for FenbenorRepositoryImpl; its get() always ends in NullPointerException, never
 * an object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FenbenorRepositoryImpl_Factory implements Factory<FenbenorRepositoryImpl> {
  @Override
  public final FenbenorRepositoryImpl get() {
    throw null;
  }
}
