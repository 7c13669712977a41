/*
 * A Dagger Factory for MapboxInitializer whose get() builds a new initializer with the no-argument
 * constructor on every call, so this factory never shares an instance.
 */
package com.galrotro.android.mapbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapboxInitializer_Factory implements Factory<MapboxInitializer> {
  @Override
  public MapboxInitializer get() {
    return new MapboxInitializer();
  }

  public static final class InstanceHolder {
  }
}
