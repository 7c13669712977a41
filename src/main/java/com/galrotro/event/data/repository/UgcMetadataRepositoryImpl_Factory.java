/*
 * Dagger factory for UgcMetadataRepositoryImpl, declared by its empty scope and qualifier metadata
 * as an unscoped, unqualified binding with no cached state.
 */
package com.galrotro.event.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UgcMetadataRepositoryImpl_Factory implements Factory<UgcMetadataRepositoryImpl> {
  @Override
  public UgcMetadataRepositoryImpl get() {
    throw null;
  }
}
