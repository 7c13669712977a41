/*
 * Dagger Factory binding for BulkEventSelectionPresentation; the class holds no providers or
 * shared state, so get() reads no injected values from the dependency graph.
 */
package com.galrotro.android.bulkeventselection.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BulkEventSelectionPresentation_Factory implements Factory<BulkEventSelectionPresentation> {
  @Override
  public BulkEventSelectionPresentation get() {
    throw null;
  }

}
