/*
 * A generated Dagger factory that carries scope and qualifier metadata; get() ends every call by
 * throwing null, which raises a NullPointerException.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_Companion_ProvideSdkAnalyticsFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
