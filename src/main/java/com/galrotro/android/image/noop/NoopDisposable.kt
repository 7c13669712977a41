package com.galrotro.android.image.noop

import coil.request.Disposable

internal class NoopDisposable : Disposable {
    /**
     * This already reports true, so there is never a running request to cancel; await returns at
     * once.
     */
    override val isDisposed: Boolean = true
    override fun dispose() = Unit
    override suspend fun await() = Unit
}
