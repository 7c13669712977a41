package com.galrotro.android.rx.binder.pause_state

import io.reactivex.ObservableEmitter

/**
 * Holds the emitter that PauseStateObserver pushes PAUSED and RESUMED into.
 */
class PauseStateCallback(val emitter: ObservableEmitter<PauseState>) {
    /**
     * Tells the bound streams their owner is resumed.
     */
    fun onResume() {
        emitter.onNext(PauseState.RESUMED)
    }

    /**
     * Tells the bound streams their owner is paused.
     */
    fun onPause() {
        emitter.onNext(PauseState.PAUSED)
    }
}
