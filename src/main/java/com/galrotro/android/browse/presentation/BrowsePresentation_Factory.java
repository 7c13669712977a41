/*
 * Exposes BrowsePresentation to Dagger as a Factory; the class stores no providers, so its get()
 * draws on no injected inputs.
 */
package com.galrotro.android.browse.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowsePresentation_Factory implements Factory<BrowsePresentation> {
  @Override
  public BrowsePresentation get() {
    throw null;
  }

}
