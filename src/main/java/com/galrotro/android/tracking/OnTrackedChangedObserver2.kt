package com.galrotro.android.tracking

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

// No-op observer: completion and errors are ignored.
class OnTrackedChangedObserver2 : CompletableObserver {
    /**
     * The disposable is dropped, so this subscription cannot be cancelled here.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }
}
