/*
 * Exposes the release provider of the Firebase FirebaseAnalytics instance as a Dagger Factory
 * reached through get(); the qualifier and scope metadata are empty, so the binding is unqualified
 * and unscoped.
 */
package com.galrotro.android.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReleaseAnalyticsTrackerModule_ProvideFirebaseAnalytics$galrotro_android_releaseFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    throw null;
  }
}
