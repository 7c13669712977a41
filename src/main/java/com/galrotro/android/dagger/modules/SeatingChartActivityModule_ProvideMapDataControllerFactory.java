/*
 * Declares a Dagger Factory for MapDataController, carrying Dagger's generated, scope and
 * qualifier metadata annotations; get() is its only member.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.maps.core.MapDataController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SeatingChartActivityModule_ProvideMapDataControllerFactory implements Factory<MapDataController> {
  @Override
  public final MapDataController get() {
    throw null;
  }
}
