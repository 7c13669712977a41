/*
 * Exposes the provider method for the product analytics AnalyticsTracker as a Dagger Factory
 * reached through get(). The class name carries a module-specific suffix, and the qualifier and
 * scope metadata are empty.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsTrackerModule_ProvideProductAnalyticsAnalyticsTracker$galrotro_android_releaseFactory implements Factory<AnalyticsTracker> {
  @Override
  public AnalyticsTracker get() {
    throw null;
  }
}
