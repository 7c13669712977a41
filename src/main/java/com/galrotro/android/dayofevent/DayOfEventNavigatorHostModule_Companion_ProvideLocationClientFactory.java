/*
 * Dagger Factory for the MapWidgetLocationClient binding, backed by the
 * MapWidgetLocationClientImpl class.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClientImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory implements Factory<MapWidgetLocationClient> {
  @Override
  public MapWidgetLocationClient get() {
    // Builds a fresh instance on every call with no caching here, and returns it as the interface
    // type so injection sites depend only on MapWidgetLocationClient.
    return new MapWidgetLocationClientImpl();
  }

  public static final class InstanceHolder {
  }
}
