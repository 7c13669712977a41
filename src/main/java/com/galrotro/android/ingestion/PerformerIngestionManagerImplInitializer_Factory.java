/*
 * Dagger Factory bound to PerformerIngestionManagerImplInitializer, with empty scope and qualifier
 * metadata, serving that type through get().
 */
package com.galrotro.android.ingestion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformerIngestionManagerImplInitializer_Factory implements Factory<PerformerIngestionManagerImplInitializer> {
  @Override
  public PerformerIngestionManagerImplInitializer get() {
    throw null;
  }
}
