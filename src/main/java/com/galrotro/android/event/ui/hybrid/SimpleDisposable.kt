/*
 * Disposable that runs the given callback on dispose; each further dispose runs it again.
 */
package com.galrotro.android.event.ui.hybrid

import io.reactivex.disposables.Disposable

class SimpleDisposable(val disposeMethod: () -> Unit) : Disposable {
    private var disposed = false

    override fun dispose() {
        // Set before the callback, so isDisposed is true even if the callback throws.
        disposed = true
        this.disposeMethod()
    }

    override fun isDisposed(): Boolean {
        return disposed
    }
}
