/*
 * Bundles a video player's state snapshot (position, duration, orientation, mute, fullscreen,
 * explicit pause) with the callbacks that drive playback, seeking, loading, release and context
 * tracking.
 */
package com.galrotro.media.presentation

import androidx.media3.exoplayer.ExoPlayer
import com.galrotro.media.core.VideoOrientation
import com.galrotro.media.core.VideoPlayerState

/**
 * Being a data class, equality also compares each callback lambda, by reference; exoPlayer may be
 * null.
 */
data class VideoPlayerProps(
    val exoPlayer: ExoPlayer?,
    val videoState: VideoPlayerState,
    val currentPosition: Long,
    val duration: Long,
    val videoOrientation: VideoOrientation,
    val isMuted: Boolean,
    val isFullscreen: Boolean,
    val userExplicitlyPaused: Boolean,
    val onPlay: () -> Unit,
    val onPause: () -> Unit,
    val onSeek: (Long) -> Unit,
    val onMuteToggle: () -> Unit,
    val onLoadVideo: () -> Unit,
    val onRelease: () -> Unit,
    val onVideoContextActive: (VideoContextType) -> Unit,
    val onVideoContextInactive: (VideoContextType) -> Unit,
)
