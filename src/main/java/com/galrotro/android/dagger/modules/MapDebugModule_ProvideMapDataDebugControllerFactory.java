/*
 * Dagger Factory for MapDataDebugController with empty scope and qualifier metadata; it holds
 * nothing, so get() draws on no injected collaborators.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.maps.data.MapDataDebugController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDebugModule_ProvideMapDataDebugControllerFactory implements Factory<MapDataDebugController> {
  @Override
  public final MapDataDebugController get() {
    throw null;
  }
}
