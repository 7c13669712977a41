/*
 * Dagger factory for VideoPlayerEffects, marked with Dagger's scope and qualifier metadata
 * annotations; it holds no fields or dependencies.
 */
package com.galrotro.media.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerEffects_Factory implements Factory<VideoPlayerEffects> {
  @Override
  public final VideoPlayerEffects get() {
    throw null;
  }
}
