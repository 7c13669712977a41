package com.galrotro.android.rx.binder.pause_state

import io.reactivex.Observable

/**
 * Emits once for every RESUMED state of the given pause state stream; PAUSED states are dropped.
 */
fun resumed(pauseStates: Observable<Any>): Observable<Unit> =
    pauseStates.filter { it == PauseState.RESUMED }.map { Unit }
