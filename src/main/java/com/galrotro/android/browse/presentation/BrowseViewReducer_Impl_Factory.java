/*
 * Registers the nested BrowseViewReducer.Impl with Dagger as a Factory that keeps no providers, so
 * get() consumes no other bindings.
 */
package com.galrotro.android.browse.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseViewReducer_Impl_Factory implements Factory<BrowseViewReducer.Impl> {
  @Override
  public BrowseViewReducer.Impl get() {
    throw null;
  }

}
