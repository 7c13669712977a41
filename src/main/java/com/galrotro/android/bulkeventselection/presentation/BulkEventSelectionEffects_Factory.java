/*
 * Registers BulkEventSelectionEffects with Dagger as a Factory that keeps no provider fields, so
 * its get() consumes no other dependencies from the graph.
 */
package com.galrotro.android.bulkeventselection.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BulkEventSelectionEffects_Factory implements Factory<BulkEventSelectionEffects> {
  @Override
  public BulkEventSelectionEffects get() {
    throw null;
  }

}
