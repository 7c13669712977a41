/*
 * Holds the video player state: asset, position and duration, mute and playback state, orientation
 * and aspect ratio, and separate fullscreen, viewport, page and foreground flags.
 */
package com.galrotro.media.presentation

import com.galrotro.media.core.VideoAsset
import com.galrotro.media.core.VideoOrientation
import com.galrotro.media.core.VideoPlayerState

data class VideoPlayerModel(
    val videoAsset: VideoAsset,
    val userExplicitlyPaused: Boolean?,
    val currentPosition: Long,
    val duration: Long,
    val isMuted: Boolean,
    val videoState: VideoPlayerState,
    val videoOrientation: VideoOrientation,
    val videoAspectRatio: Float?,
    val isFullscreen: Boolean,
    val isViewportVisible: Boolean,
    val isPageActive: Boolean,
    val isAppForegrounded: Boolean,
)
