/*
 * Implements Dagger's Factory contract for VideoPlayerRepository, exposing a single get entry
 * point and an empty companion object.
 */
package com.galrotro.media.feature

import com.galrotro.media.core.VideoPlayerRepository

import dagger.internal.Factory

public class MediaModule_ProvideVideoPlayerRepositoryFactory : Factory<VideoPlayerRepository> {
  public override fun `get`(): VideoPlayerRepository = throw NullPointerException()

  public companion object
}
