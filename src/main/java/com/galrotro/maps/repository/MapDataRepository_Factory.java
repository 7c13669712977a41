/*
 * Dagger factory declared to supply MapDataRepository through the Factory interface's get(),
 * marked with Dagger's scope and qualifier metadata annotations.
 */
package com.galrotro.maps.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDataRepository_Factory implements Factory<MapDataRepository> {
  @Override
  public MapDataRepository get() {
    throw null;
  }
}
