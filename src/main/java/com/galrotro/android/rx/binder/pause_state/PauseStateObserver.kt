package com.galrotro.android.rx.binder.pause_state

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards the owner's pause and resume to the emitter; after onDestroy it removes itself.
 */
class PauseStateObserver(
    val pauseStateCallback: PauseStateCallback,
    val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // The observer unregisters itself once the owner is destroyed
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        pauseStateCallback.emitter.onNext(PauseState.PAUSED)
    }

    override fun onResume(owner: LifecycleOwner) {
        pauseStateCallback.emitter.onNext(PauseState.RESUMED)
    }
}
