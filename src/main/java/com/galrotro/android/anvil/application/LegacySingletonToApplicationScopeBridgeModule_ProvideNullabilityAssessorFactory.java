/*
 * Dagger Factory for the NullabilityAssessor binding from the profiling package. The bridge module
 * provides it, and a component requests it through get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.profiling.NullabilityAssessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideNullabilityAssessorFactory implements Factory<NullabilityAssessor> {
  @Override
  public NullabilityAssessor get() {
    throw null;
  }
}
