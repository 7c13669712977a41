/*
 * Dagger factory declared for the IndexPerformerStop.Impl binding. It has no fields or injected
 * providers, and its scope and qualifier metadata are both left empty.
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
public final class IndexPerformerStop_Impl_Factory implements Factory<IndexPerformerStop.Impl> {
  @Override
  public IndexPerformerStop.Impl get() {
    throw null;
  }
}
