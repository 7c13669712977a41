package com.galrotro.media.core

import androidx.media3.exoplayer.ExoPlayer

/**
 * Encapsulates a player and its associated state tracking for a specific media item.
 */
public data class VideoPlayerInstance(
    val player: ExoPlayer,
    val userExplicitlyPaused: Boolean,
    val isMediaAlreadyLoaded: Boolean
)
