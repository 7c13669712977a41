/*
 * Declares the Dagger Factory bound to UgcUploadRepositoryImpl, whose get() is the entry point the
 * injection graph calls for that type; no scope or qualifier values are given.
 */
package com.galrotro.android.bulkticketsale.listing.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UgcUploadRepositoryImpl_Factory implements Factory<UgcUploadRepositoryImpl> {
  @Override
  public UgcUploadRepositoryImpl get() {
    throw null;
  }
}
