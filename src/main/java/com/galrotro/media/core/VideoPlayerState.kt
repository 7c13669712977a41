/*
 * Playback states: four fixed states plus Error, which carries the exception behind it.
 */
package com.galrotro.media.core

public sealed class VideoPlayerState {
    public data object Idle : VideoPlayerState()
    public data object Playing : VideoPlayerState()
    public data object Paused : VideoPlayerState()
    public data object Buffering : VideoPlayerState()
    public data class Error(val exception: Exception) : VideoPlayerState()
}
