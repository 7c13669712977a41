/*
 * Exposes BulkEventSelectionTrackerEffects to Dagger through a Factory binding; with no provider
 * fields stored, get() depends on no other bindings in the graph at all.
 */
package com.galrotro.android.bulkeventselection.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BulkEventSelectionTrackerEffects_Factory implements Factory<BulkEventSelectionTrackerEffects> {
  @Override
  public BulkEventSelectionTrackerEffects get() {
    throw null;
  }

}
