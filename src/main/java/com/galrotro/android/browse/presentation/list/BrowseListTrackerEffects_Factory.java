/*
 * Dagger Factory binding for BrowseListTrackerEffects; it declares no provider fields, so nothing
 * from the graph is read when get() runs.
 */
package com.galrotro.android.browse.presentation.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseListTrackerEffects_Factory implements Factory<BrowseListTrackerEffects> {
  @Override
  public BrowseListTrackerEffects get() {
    throw null;
  }

}
