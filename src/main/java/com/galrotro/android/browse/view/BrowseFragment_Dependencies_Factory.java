/*
 * Dagger Factory binding for the nested BrowseFragment.Dependencies type; it keeps no providers,
 * so get() takes no inputs from the graph.
 */
package com.galrotro.android.browse.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseFragment_Dependencies_Factory implements Factory<BrowseFragment.Dependencies> {
  @Override
  public BrowseFragment.Dependencies get() {
    throw null;
  }

}
