/*
 * Exposes the release provider of the Google Play services GoogleAnalytics instance as a Dagger
 * Factory reached through get(); the empty metadata records no qualifier and no scope.
 */
package com.galrotro.android.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReleaseAnalyticsTrackerModule_ProvideGoogleAnalytics$galrotro_android_releaseFactory implements Factory<GoogleAnalytics> {
  @Override
  public GoogleAnalytics get() {
    throw null;
  }
}
