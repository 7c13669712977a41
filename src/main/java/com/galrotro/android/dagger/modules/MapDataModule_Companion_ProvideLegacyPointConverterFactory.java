/*
 * Dagger Factory that answers every request for LegacyMapModelConverter by building a
 * LegacyModelConverterCache, which binds the interface type to that cache class.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.mapbox.LegacyMapModelConverter;
import com.galrotro.maps.mapbox.LegacyModelConverterCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDataModule_Companion_ProvideLegacyPointConverterFactory implements Factory<LegacyMapModelConverter> {
  @Override
  public LegacyMapModelConverter get() {
    // No instance is kept between calls, so two get() calls return two distinct cache objects.
    return new LegacyModelConverterCache();
  }

  public static final class InstanceHolder {
  }
}
