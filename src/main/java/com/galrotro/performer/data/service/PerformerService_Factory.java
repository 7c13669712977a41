/*
 * Dagger Factory for PerformerService; a component asks it for a PerformerService by calling its
 * only method, get().
 */
package com.galrotro.performer.data.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PerformerService_Factory implements Factory<PerformerService> {
  @Override
  public PerformerService get() {
    throw null;
  }
}
