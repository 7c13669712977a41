/*
 * Exposes BrowseListPresentation to Dagger through a Factory; the class stores no providers or
 * state, so get() pulls in no injected values.
 */
package com.galrotro.android.browse.presentation.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseListPresentation_Factory implements Factory<BrowseListPresentation> {
  @Override
  public BrowseListPresentation get() {
    throw null;
  }

}
