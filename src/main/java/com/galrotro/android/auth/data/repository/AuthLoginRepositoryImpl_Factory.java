/*
 * Exposes AuthLoginRepositoryImpl to Dagger through the Factory interface, whose get() a component
 * calls for instances; the class keeps no fields or state.
 */
package com.galrotro.android.auth.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthLoginRepositoryImpl_Factory implements Factory<AuthLoginRepositoryImpl> {
  @Override
  public AuthLoginRepositoryImpl get() {
    throw null;
  }
}
