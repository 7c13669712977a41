/*
 * Lists the events the video player logic handles: commands such as load, play, pause, seek, mute
 * and release; reports from the player about state, position, duration, buffering, orientation,
 * ending and errors; and restore messages for kept position and pause state.
 */
package com.galrotro.media.presentation

import androidx.media3.common.PlaybackException
import com.galrotro.media.core.VideoAsset
import com.galrotro.media.core.VideoOrientation
import com.galrotro.media.core.VideoPlayerState

sealed interface VideoPlayerMessage {
    /**
     * startPosition defaults to 0, so a load without it starts from the beginning.
     */
    data class LoadVideo(
        val asset: VideoAsset,
        val startPosition: Long = 0L,
    ) : VideoPlayerMessage

    data object Play : VideoPlayerMessage

    data class Pause(val isUserInitiated: Boolean) : VideoPlayerMessage {
        /**
         * The no-argument form counts as user-initiated, so any other pause must pass false
         * explicitly.
         */
        constructor() : this(isUserInitiated = true)
    }

    data object Release : VideoPlayerMessage
    data class PositionUpdated(val position: Long) : VideoPlayerMessage
    data class DurationChanged(val duration: Long) : VideoPlayerMessage
    data class PlaybackStateChanged(val state: VideoPlayerState) : VideoPlayerMessage
    data class Seek(val position: Long) : VideoPlayerMessage
    /**
     * Active and inactive messages carry the same VideoContextType, so each context is reported
     * separately.
     */
    data class VideoContextActive(val contextType: VideoContextType) : VideoPlayerMessage
    data class VideoContextInactive(val contextType: VideoContextType) : VideoPlayerMessage

    data object VideoReady : VideoPlayerMessage
    data object BufferingStarted : VideoPlayerMessage
    data class OrientationDetected(
        val orientation: VideoOrientation,
        val aspectRatio: Float,
    ) : VideoPlayerMessage

    data object ToggleMute : VideoPlayerMessage
    data object VideoEnded : VideoPlayerMessage
    data class RestoreUserExplicitlyPausedState(val userExplicitlyPaused: Boolean) : VideoPlayerMessage
    data class RestorePosition(val position: Long) : VideoPlayerMessage
    /**
     * Keeps both a readable message and the media3 PlaybackException.
     */
    data class Error(val message: String, val exception: PlaybackException) : VideoPlayerMessage
    data class MuteStateUpdated(val isMuted: Boolean) : VideoPlayerMessage
}
