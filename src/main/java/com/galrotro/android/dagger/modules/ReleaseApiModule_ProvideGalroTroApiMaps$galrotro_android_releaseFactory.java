package com.galrotro.android.dagger.modules;

import com.galrotro.maps.GalroTroApiMaps;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory supplying the GalroTroApiMaps instance from the release API module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseApiModule_ProvideGalroTroApiMaps$galrotro_android_releaseFactory implements Factory<GalroTroApiMaps> {
  @Override
  public GalroTroApiMaps get() {
    throw null;
  }
}
