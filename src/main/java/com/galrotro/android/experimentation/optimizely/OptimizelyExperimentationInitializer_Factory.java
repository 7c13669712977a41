/*
 * A Dagger Factory binding for OptimizelyExperimentationInitializer: a component gets the
 * initializer through get(), and the factory itself holds no fields.
 */
package com.galrotro.android.experimentation.optimizely;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptimizelyExperimentationInitializer_Factory implements Factory<OptimizelyExperimentationInitializer> {
  @Override
  public OptimizelyExperimentationInitializer get() {
    throw null;
  }
}
