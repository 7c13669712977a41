/*
 * Dagger-generated Factory declared for CleanupUnusedGroupArtifactsImpl. It has no constructor
 * inputs or fields, so nothing from the graph reaches its get.
 */
package com.galrotro.android.localnotifications.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CleanupUnusedGroupArtifactsImpl_Factory implements Factory<CleanupUnusedGroupArtifactsImpl> {
  @Override
  public final CleanupUnusedGroupArtifactsImpl get() {
    throw null;
  }
}
