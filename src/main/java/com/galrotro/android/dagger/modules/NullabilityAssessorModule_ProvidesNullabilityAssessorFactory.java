/*
 * Dagger Factory typed to NullabilityAssessor; having no fields or constructor parameters, it
 * draws on no injected collaborators.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.profiling.NullabilityAssessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NullabilityAssessorModule_ProvidesNullabilityAssessorFactory implements Factory<NullabilityAssessor> {
  @Override
  public final NullabilityAssessor get() {
    throw null;
  }
}
