/*
 * Bridges an Operation's LiveData state to a CompletableEmitter: SUCCESS completes it, FAILURE
 * errors it, and other states are ignored.
 */
package com.galrotro.android.work

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.CompletableEmitter
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

internal fun Operation.observeTerminalStates(emitter: CompletableEmitter) {
    val observer = Observer<Operation.State> { state: Operation.State ->
        when (state) {
            is Operation.State.SUCCESS -> emitter.onComplete()
            is Operation.State.FAILURE -> emitter.tryOnError(state.throwable)
        }
    }

    // observeForever must run on the main thread, and the disposed check skips observing if the
    // subscriber already left.
    AndroidSchedulers.mainThread().scheduleDirect {
        if (!emitter.isDisposed) state.observeForever(observer)
    }

    emitter.setDisposable(object : MainThreadDisposable() {
        override fun onDispose() {
            state.removeObserver(observer)
        }
    })
}
