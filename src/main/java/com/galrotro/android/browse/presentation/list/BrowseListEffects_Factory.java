/*
 * Dagger Factory binding for BrowseListEffects that holds no provider fields, so its get() takes
 * no dependencies from the graph.
 */
package com.galrotro.android.browse.presentation.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseListEffects_Factory implements Factory<BrowseListEffects> {
  @Override
  public BrowseListEffects get() {
    throw null;
  }

}
