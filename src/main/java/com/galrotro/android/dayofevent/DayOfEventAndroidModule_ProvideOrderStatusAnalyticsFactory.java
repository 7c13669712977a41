/*
 * Implements the raw Dagger Factory, but get throws a NullPointerException, from throw null, on
 * every call instead of returning an object.
 */
package com.galrotro.android.dayofevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventAndroidModule_ProvideOrderStatusAnalyticsFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }

}
