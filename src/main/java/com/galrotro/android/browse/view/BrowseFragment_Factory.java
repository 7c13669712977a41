/*
 * Exposes BrowseFragment to Dagger as a Factory binding; the class holds no provider fields, so
 * get() uses no injected dependencies.
 */
package com.galrotro.android.browse.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseFragment_Factory implements Factory<BrowseFragment> {
  @Override
  public BrowseFragment get() {
    throw null;
  }

}
