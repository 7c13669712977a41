/*
 * Dagger Factory binding for BulkEventSelectionRepositoryImpl; it stores no providers and no
 * state, so get() draws nothing from other bindings in the graph.
 */
package com.galrotro.android.bulkeventselection.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BulkEventSelectionRepositoryImpl_Factory implements Factory<BulkEventSelectionRepositoryImpl> {
  @Override
  public BulkEventSelectionRepositoryImpl get() {
    throw null;
  }

}
