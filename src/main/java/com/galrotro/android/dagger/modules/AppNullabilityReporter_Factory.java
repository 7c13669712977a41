/*
 * Dagger factory for AppNullabilityReporter with no module instance, qualifier, scope or providers
 * for get() to use.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppNullabilityReporter_Factory implements Factory<AppNullabilityReporter> {
  @Override
  public AppNullabilityReporter get() {
    throw null;
  }
}
