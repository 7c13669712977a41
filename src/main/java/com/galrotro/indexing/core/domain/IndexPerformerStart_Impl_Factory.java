/*
 * Dagger factory declared for the IndexPerformerStart.Impl binding. It keeps no fields or
 * providers, and its metadata annotations carry no scope or qualifier value.
 */
package com.galrotro.indexing.core.domain;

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
public final class IndexPerformerStart_Impl_Factory implements Factory<IndexPerformerStart.Impl> {
  @Override
  public IndexPerformerStart.Impl get() {
    throw null;
  }
}
