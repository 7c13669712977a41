/*
 * A Dagger-generated factory whose get() throws null on every call; Java turns that into a
 * NullPointerException, so no object is ever produced.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsTrackerModule_ProvideQaAnalyticsTracker$galrotro_android_releaseFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
