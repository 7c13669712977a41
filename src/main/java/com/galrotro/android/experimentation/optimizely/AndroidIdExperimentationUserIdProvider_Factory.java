/*
 * A Dagger Factory binding for AndroidIdExperimentationUserIdProvider: components obtain the
 * provider by calling get(), and the binding has no scope or qualifier.
 */
package com.galrotro.android.experimentation.optimizely;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidIdExperimentationUserIdProvider_Factory implements Factory<AndroidIdExperimentationUserIdProvider> {
  @Override
  public AndroidIdExperimentationUserIdProvider get() {
    throw null;
  }
}
