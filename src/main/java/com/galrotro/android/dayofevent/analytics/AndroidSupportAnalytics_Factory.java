/*
 * Dagger factory that the graph asks for an AndroidSupportAnalytics through get(); this get() ends
 * only by throwing a NullPointerException and returns no instance.
 */
package com.galrotro.android.dayofevent.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidSupportAnalytics_Factory implements Factory<AndroidSupportAnalytics> {
  @Override
  public AndroidSupportAnalytics get() {
    throw null;
  }
}
