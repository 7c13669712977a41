/*
 * Supplies MapModelConverter instances to Dagger: get() builds a new converter with its
 * no-argument constructor on every call, so callers never share one instance through this factory.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.maps.view.MapModelConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SeatingChartActivityModule_Companion_ProvidePointConverterFactory implements Factory<MapModelConverter> {
  @Override
  public final MapModelConverter get() {
    return new MapModelConverter();
  }

  public static final class InstanceHolder {
  }
}
