/*
 * Connects an AnalyticsModule companion provider to Dagger as a Factory for
 * PlayStoreReviewAnalytics, a type imported from the play store prompt package, reached through
 * get(); the metadata records no qualifier and no scope.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.playstoreprompt.analytics.PlayStoreReviewAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_Companion_ProvidePlayStoreReviewAnalyticsFactory implements Factory<PlayStoreReviewAnalytics> {
  @Override
  public PlayStoreReviewAnalytics get() {
    throw null;
  }
}
