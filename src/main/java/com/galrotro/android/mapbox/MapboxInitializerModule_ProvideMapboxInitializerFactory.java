/*
 * Dagger factory for MapboxInitializerModule that hands out the single MapboxInitializer.INSTANCE
 * object. get() passes it through Preconditions.checkNotNullFromProvides, which throws if the
 * provided value is null, so a successful call always returns that same instance.
 */
package com.galrotro.android.mapbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MapboxInitializerModule_ProvideMapboxInitializerFactory implements Factory {
  @Override
  public final Object get() {
    MapboxInitializer initializer = MapboxInitializer.INSTANCE;
    Preconditions.checkNotNullFromProvides(initializer);
    return initializer;
  }

  public static final class InstanceHolder {
    static {
        MapboxInitializerModule_ProvideMapboxInitializerFactory mapboxInitializerModule_ProvideMapboxInitializerFactory = new MapboxInitializerModule_ProvideMapboxInitializerFactory();
    }
  }
}
