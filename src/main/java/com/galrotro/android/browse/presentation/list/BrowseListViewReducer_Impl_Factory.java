/*
 * Registers the nested BrowseListViewReducer.Impl with Dagger as a Factory; with no providers
 * stored, get() relies on no other bindings in the graph.
 */
package com.galrotro.android.browse.presentation.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseListViewReducer_Impl_Factory implements Factory<BrowseListViewReducer.Impl> {
  @Override
  public BrowseListViewReducer.Impl get() {
    throw null;
  }

}
