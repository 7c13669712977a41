/*
 * Holds a play/pause progress snapshot: milliseconds completed, milliseconds left, and one of five
 * states.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

public data class PlayPause(
    val msCompletedAmount: Int,
    val msLeftInProgress: Int,
    val state: State,
) {
    public enum class State {
        INITIAL,
        INITIAL_RECYCLED,
        PAUSED,
        PLAYING,
        REWIND_TO_START,
    }
}
