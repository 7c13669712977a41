/*
 * Exposes SingleUseTokenRepositoryImpl to Dagger through the Factory interface, whose get() a
 * component calls for instances; the class keeps no fields or shared state.
 */
package com.galrotro.android.auth.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleUseTokenRepositoryImpl_Factory implements Factory<SingleUseTokenRepositoryImpl> {
  @Override
  public SingleUseTokenRepositoryImpl get() {
    throw null;
  }
}
