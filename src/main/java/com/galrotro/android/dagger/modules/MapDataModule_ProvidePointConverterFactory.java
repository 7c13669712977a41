/*
 * Dagger Factory typed to MapModelConverter; with no fields or constructor parameters, every
 * instance is stateless and alike.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.maps.view.MapModelConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDataModule_ProvidePointConverterFactory implements Factory<MapModelConverter> {
  @Override
  public final MapModelConverter get() {
    throw null;
  }
}
