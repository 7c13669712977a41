package com.galrotro.android.rx.binder.pause_state

import io.reactivex.Observable

/**
 * Items that are not PauseState are dropped; emits true only for PAUSED.
 */
fun Observable<Any>.paused(): Observable<Boolean> {
    return this
        .filter { it is PauseState }
        .map { (it as PauseState) == PauseState.PAUSED }
}
