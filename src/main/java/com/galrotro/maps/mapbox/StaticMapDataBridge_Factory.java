/*
 * Dagger factory whose get() builds a fresh StaticMapDataBridge with its no-argument constructor
 * on every call, so no instance is shared between calls.
 */
package com.galrotro.maps.mapbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StaticMapDataBridge_Factory implements Factory<StaticMapDataBridge> {
  @Override
  public StaticMapDataBridge get() {
    return new StaticMapDataBridge();
  }

  public static final class InstanceHolder {
  }
}
