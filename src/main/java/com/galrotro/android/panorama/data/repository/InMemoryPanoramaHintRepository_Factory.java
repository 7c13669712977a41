/*
 * Dagger factory for InMemoryPanoramaHintRepository, which needs no dependencies; because no scope
 * is recorded, each get() constructs a new repository, so separate injections hold separate
 * in-memory state.
 */
package com.galrotro.android.panorama.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InMemoryPanoramaHintRepository_Factory implements Factory<InMemoryPanoramaHintRepository> {
  @Override
  public InMemoryPanoramaHintRepository get() {
    return new InMemoryPanoramaHintRepository();
  }

  public static final class InstanceHolder {
  }
}
