/*
 * Dagger factory for TrackAndroidAnalyticsAction.Impl: it implements Factory, so generated
 * component code requests that type through its single get() method.
 */
package com.galrotro.analytics.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackAndroidAnalyticsAction_Impl_Factory implements Factory<TrackAndroidAnalyticsAction.Impl> {
  @Override
  public TrackAndroidAnalyticsAction.Impl get() {
    throw null;
  }
}
