/*
 * Dagger factory for VideoPlayerRepositoryImpl, marked with Dagger's scope and qualifier metadata
 * annotations; it holds no fields or dependencies of its own.
 */
package com.galrotro.media.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerRepositoryImpl_Factory implements Factory<VideoPlayerRepositoryImpl> {
  @Override
  public final VideoPlayerRepositoryImpl get() {
    throw null;
  }
}
