/*
 * Dagger Factory for SardineRepositoryImpl; get() builds no repository and instead throws
 * NullPointerException each time it is called.
 */
package com.galrotro.android.sardine.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SardineRepositoryImpl_Factory implements Factory<SardineRepositoryImpl> {
  @Override
  public final SardineRepositoryImpl get() {
    throw null;
  }
}
