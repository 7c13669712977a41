package com.galrotro.rally.view.legacy.widgets.spotify.compose

/**
 * Play state of the widget's player, with the milliseconds already played and still left of the
 * current track.
 */
public data class PlayPause(
    val msCompletedAmount: Int,
    val msLeftInProgress: Int,
    val state: State,
) {
    public enum class State {
        INITIAL,
        PAUSED,
        RESUMING,
        PLAYING,
        PLAYING_COMPLETE,
    }
}
