/*
 * Adapts a plain callback into an RxJava Disposable that records whether dispose was called.
 */
package com.galrotro.android.event.ui

import io.reactivex.disposables.Disposable

internal class SimpleDisposable(
    private val disposeMethod: () -> Unit,
) : Disposable {

    private var isDisposed = false

    override fun dispose() {
        // The flag is set before the callback runs, so the callback already sees isDisposed as
        // true.
        isDisposed = true
        disposeMethod()
    }

    override fun isDisposed(): Boolean {
        return isDisposed
    }
}
