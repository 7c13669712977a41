/*
 * Dagger factory for PanoramaEffects; the component calls get() for each request, and the metadata
 * records neither scope nor qualifier.
 */
package com.galrotro.android.panorama.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PanoramaEffects_Factory implements Factory<PanoramaEffects> {
  @Override
  public PanoramaEffects get() {
    throw null;
  }
}
