/*
 * Turns the release module's provider of the nested AnalyticsTracker.Options type into a Dagger
 * Factory reached through get(); the binding carries no qualifier and no scope.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReleaseAnalyticsTrackerModule_ProvideOptionsFactory implements Factory<AnalyticsTracker.Options> {
  @Override
  public AnalyticsTracker.Options get() {
    throw null;
  }
}
