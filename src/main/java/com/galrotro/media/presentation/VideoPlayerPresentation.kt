/*
 * Runs a video player as a message loop: update takes a VideoPlayerMessage and the current
 * VideoPlayerModel and returns a new model paired with an effect from VideoPlayerEffects, which is
 * none when nothing needs doing. view turns the model into VideoPlayerProps, and their callbacks
 * send messages back into update. Each effect finds its player by the current asset's url.
 * Automatic play and pause depend on three context flags (scroll viewport, page, app foreground)
 * and on userExplicitlyPaused, which stays null until the user plays or pauses or a saved choice
 * is restored.
 */
package com.galrotro.media.presentation

import com.galrotro.media.core.VideoPlayerRepository
import com.galrotro.media.core.VideoPlayerState
import com.galrotro.media.data.VideoPlayerRepositoryImpl
import com.galrotro.media.presentation.VideoPlayerMessage.*
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import oolong.effect.none

@Inject
class VideoPlayerPresentation(
  val effects: VideoPlayerEffects,
  val repository: VideoPlayerRepository,
) :
  OolongPresentation<VideoPlayerMessage, VideoPlayerModel, VideoPlayerProps> {

  // The first model comes from the view's initial input; the video is loaded only once the view
  // reports it visible, through onLoadVideo.
  override val init = { _: VideoPlayerModel ->
    none<VideoPlayerMessage>()
  }

  override val update = { message: VideoPlayerMessage, model: VideoPlayerModel ->
    when (message) {
      is LoadVideo -> {
        // Resetting userExplicitlyPaused to null means context changes cause no automatic play or
        // pause until Play, Pause or RestoreUserExplicitlyPausedState sets it again.
        val newModel = model.copy(
          videoAsset = message.asset,
          userExplicitlyPaused = null,
        )
        newModel to effects.loadVideo(message.asset)
      }

      is Play -> {
        val newModel = model.copy(userExplicitlyPaused = false)
        newModel to effects.play(model.videoAsset.url)
      }

      is Pause -> {
        val newModel = model.copy(userExplicitlyPaused = true)
        // The true argument marks this as a user pause, unlike the false passed when a context
        // goes inactive.
        newModel to effects.pause(model.videoAsset.url, true)
      }

      is Seek -> {
        model to effects.seek(model.videoAsset.url, message.position)
      }

      is ToggleMute -> {
        // The effect gets the inverse of the current isMuted, but the model itself only changes
        // when MuteStateUpdated reports the result.
        model to effects.setMuted(model.videoAsset.url, !model.isMuted)
      }

      is MuteStateUpdated -> {
        val newModel = model.copy(isMuted = message.isMuted)
        newModel to none()
      }

      is RestoreUserExplicitlyPausedState -> {
        val newModel = model.copy(userExplicitlyPaused = message.userExplicitlyPaused)
        newModel to none()
      }

      is RestorePosition -> {
        val newModel = model.copy(currentPosition = message.position)
        newModel to none()
      }

      is Release -> {
        val newModel = model.copy(userExplicitlyPaused = null)
        newModel to effects.release(model.videoAsset.url)
      }

      is VideoContextActive -> {
        val newModel = when (message.contextType) {
          VideoContextType.SCROLL -> model.copy(isViewportVisible = true)
          VideoContextType.PAGE -> model.copy(isPageActive = true)
          VideoContextType.APP_FOREGROUND -> model.copy(isAppForegrounded = true)
        }

        // Autoplay needs all three flags true, a user choice of false and a Paused state. For
        // example, coming back to the foreground while scrolled off screen leaves
        // isViewportVisible false, so nothing plays.
        if (newModel.userExplicitlyPaused == null) {
          // Skip autoplay on first load
          newModel to none()
        } else if (newModel.isViewportVisible &&
          newModel.isPageActive &&
          newModel.isAppForegrounded &&
          newModel.userExplicitlyPaused == false &&
          newModel.videoState == VideoPlayerState.Paused
        ) {
          newModel to effects.play(model.videoAsset.url)
        } else {
          newModel to none()
        }
      }

      is VideoContextInactive -> {
        val newModel = when (message.contextType) {
          VideoContextType.SCROLL -> model.copy(isViewportVisible = false)
          VideoContextType.PAGE -> model.copy(isPageActive = false)
          VideoContextType.APP_FOREGROUND -> model.copy(isAppForegrounded = false)
        }

        // Any one context going inactive pauses a playing video with false, so it is not a user
        // pause and userExplicitlyPaused stays false, which lets a later VideoContextActive resume
        // it.
        if (newModel.userExplicitlyPaused == null) {
          newModel to none()
        } else if (newModel.videoState == VideoPlayerState.Playing) {
          newModel to effects.pause(model.videoAsset.url, false)
        } else {
          newModel to none()
        }
      }

      is PlaybackStateChanged -> {
        // A Buffering report while Playing or Paused keeps the old state, so Playing then
        // Buffering still reads Playing. Buffering from any other state is stored as it comes.
        val newModel = model.copy(
          videoState = if (message.state == VideoPlayerState.Buffering &&
            (model.videoState == VideoPlayerState.Playing || model.videoState == VideoPlayerState.Paused)
          ) {
            model.videoState
          } else {
            message.state
          },
        )
        newModel to none()
      }

      is PositionUpdated -> {
        val newModel = model.copy(currentPosition = message.position)
        newModel to none()
      }

      is DurationChanged -> {
        val newModel = model.copy(duration = message.duration)
        newModel to none()
      }

      is OrientationDetected -> {
        val newModel = model.copy(
          videoOrientation = message.orientation,
          videoAspectRatio = message.aspectRatio,
        )
        newModel to none()
      }

      is VideoReady, is VideoEnded, is BufferingStarted -> {
        // These messages leave the model unchanged and start no effect.
        model to none()
      }

      is VideoPlayerMessage.Error -> {
        val newModel = model.copy(videoState = VideoPlayerState.Error(message.exception))
        newModel to none()
      }
    }
  }

  /**
   * The player lookup casts repository to VideoPlayerRepositoryImpl, so any other implementation
   * makes view throw. A null userExplicitlyPaused is shown as false. onLoadVideo sends the asset
   * already in the model.
   */
  override val view = { model: VideoPlayerModel, send: (VideoPlayerMessage) -> Unit ->
    VideoPlayerProps(
      exoPlayer = (repository as VideoPlayerRepositoryImpl).getExoPlayer(model.videoAsset.url),
      videoState = model.videoState,
      currentPosition = model.currentPosition,
      duration = model.duration,
      videoOrientation = model.videoOrientation,
      isMuted = model.isMuted,
      isFullscreen = model.isFullscreen,
      userExplicitlyPaused = model.userExplicitlyPaused ?: false,
      onPlay = { send(Play) },
      onPause = { send(Pause()) },
      onSeek = { position -> send(Seek(position)) },
      onMuteToggle = { send(ToggleMute) },
      onLoadVideo = { send(LoadVideo(model.videoAsset)) },
      onRelease = { send(Release) },
      onVideoContextActive = { ctx -> send(VideoContextActive(ctx)) },
      onVideoContextInactive = { ctx -> send(VideoContextInactive(ctx)) },
    )
  }
}
