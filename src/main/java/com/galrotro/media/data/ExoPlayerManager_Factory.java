/*
 * Dagger factory for ExoPlayerManager, marked with Dagger's scope and qualifier metadata
 * annotations; it holds no fields or dependencies.
 */
package com.galrotro.media.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExoPlayerManager_Factory implements Factory<ExoPlayerManager> {
  @Override
  public final ExoPlayerManager get() {
    throw null;
  }
}
