/*
 * Implements Dagger's Factory contract for GalroTroPerformerRepository, so a Dagger component can
 * request that type from this class through get().
 */
package com.galrotro.performer.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroPerformerRepository_Factory implements Factory<GalroTroPerformerRepository> {
  @Override
  public GalroTroPerformerRepository get() {
    throw null;
  }
}
