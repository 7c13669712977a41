/*
 * Exposes the AnalyticsModule companion provider for MParticleTracker as a Dagger Factory reached
 * through get(); the empty qualifier and scope metadata leave this binding unqualified and
 * unscoped.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_Companion_ProvideMParticleTrackerFactory implements Factory<MParticleTracker> {
  @Override
  public MParticleTracker get() {
    throw null;
  }
}
