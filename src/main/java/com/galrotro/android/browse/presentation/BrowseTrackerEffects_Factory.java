/*
 * Dagger Factory binding for BrowseTrackerEffects; with no provider fields or other state, get()
 * depends on nothing else in the graph.
 */
package com.galrotro.android.browse.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseTrackerEffects_Factory implements Factory<BrowseTrackerEffects> {
  @Override
  public BrowseTrackerEffects get() {
    throw null;
  }

}
