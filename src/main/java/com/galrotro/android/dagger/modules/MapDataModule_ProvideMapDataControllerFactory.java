/*
 * Dagger Factory for MapDataController; it has no fields, so get() receives no injected
 * dependencies and instances carry no state.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.maps.core.MapDataController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDataModule_ProvideMapDataControllerFactory implements Factory<MapDataController> {
  @Override
  public final MapDataController get() {
    throw null;
  }
}
