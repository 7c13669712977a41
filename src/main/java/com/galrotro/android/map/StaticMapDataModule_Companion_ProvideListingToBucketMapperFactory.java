/*
 * Raw Dagger Factory implementation with no type argument, annotated with Dagger's generated,
 * scope and qualifier metadata markers.
 */
package com.galrotro.android.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StaticMapDataModule_Companion_ProvideListingToBucketMapperFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
