/*
 * Dagger factory for the tracker type that ReleaseAnalyticsTrackerModule binds; callers reach it
 * through Factory.get(), and the empty metadata means it is unqualified and unscoped.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReleaseAnalyticsTrackerModule_ProvideSiftScienceTracker$galrotro_android_releaseFactory implements Factory<SiftScienceTracker> {
  @Override
  public SiftScienceTracker get() {
    throw null;
  }
}
