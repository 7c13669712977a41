/*
 * Dagger factory for PanoramaPresentation; the component calls get() for each injection, and the
 * empty metadata annotations mark it unscoped and unqualified.
 */
package com.galrotro.android.panorama.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PanoramaPresentation_Factory implements Factory<PanoramaPresentation> {
  @Override
  public PanoramaPresentation get() {
    throw null;
  }
}
