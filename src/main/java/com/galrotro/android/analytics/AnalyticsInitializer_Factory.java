/*
 * Exposes AnalyticsInitializer to a Dagger component as a Factory reached through get(); the
 * qualifier and scope metadata are empty, so the binding is unqualified and unscoped.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsInitializer_Factory implements Factory<AnalyticsInitializer> {
  @Override
  public AnalyticsInitializer get() {
    throw null;
  }
}
