/*
 * Dagger factory for VideoPlayerPresentation, marked with Dagger's scope and qualifier metadata
 * annotations; it holds no fields or dependencies of its own.
 */
package com.galrotro.media.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerPresentation_Factory implements Factory<VideoPlayerPresentation> {
  @Override
  public final VideoPlayerPresentation get() {
    throw null;
  }
}
