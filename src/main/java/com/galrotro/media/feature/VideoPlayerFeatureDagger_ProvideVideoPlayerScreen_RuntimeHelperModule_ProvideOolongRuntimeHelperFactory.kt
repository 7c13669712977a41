/*
 * Implements Dagger's Factory contract for the screen's OolongRuntimeHelper, typed by the video
 * player's message, model and props types plus Parcelable.
 */
package com.galrotro.media.feature

import android.os.Parcelable

import com.galrotro.media.presentation.VideoPlayerMessage
import com.galrotro.media.presentation.VideoPlayerModel
import com.galrotro.media.presentation.VideoPlayerProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<VideoPlayerMessage, VideoPlayerModel, VideoPlayerProps, Parcelable>> {
  /**
   * These four type arguments match the ones VideoPlayerFeatureProvider uses for its runtime
   * dependencies.
   */
  public override fun `get`():
      OolongRuntimeHelper<VideoPlayerMessage, VideoPlayerModel, VideoPlayerProps, Parcelable> =
      throw NullPointerException()

  public companion object
}
