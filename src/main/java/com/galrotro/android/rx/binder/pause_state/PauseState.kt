/*
 * Two-value flag for whether something is paused or resumed.
 */
package com.galrotro.android.rx.binder.pause_state

public enum class PauseState {
    PAUSED,
    RESUMED,
}
