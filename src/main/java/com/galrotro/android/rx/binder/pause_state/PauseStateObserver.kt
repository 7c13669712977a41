package com.galrotro.android.rx.binder.pause_state

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards the owner's pause and resume to the emitter; after onStop it removes itself, so a later
 * resume emits nothing.
 */
class PauseStateObserver(
    val pauseStateCallback: PauseStateCallback,
    val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        // The observer unregisters itself once the owner stops
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        pauseStateCallback.emitter.onNext(PauseState.PAUSED)
    }

    override fun onResume(owner: LifecycleOwner) {
        pauseStateCallback.emitter.onNext(PauseState.RESUMED)
    }
}
