package com.galrotro.android.rx.binder.pause_state

import io.reactivex.ObservableEmitter

/**
 * Holds the emitter that PauseStateObserver pushes PAUSED and RESUMED into.
 */
class PauseStateCallback(val emitter: ObservableEmitter<PauseState>)
