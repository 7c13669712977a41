package com.galrotro.android.image.noop

import coil.request.Disposable
import coil.request.ImageResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class NoopDisposable : Disposable {
    /**
     * This already reports true, so there is never a running request to cancel; the job is
     * already cancelled.
     */
    override val isDisposed: Boolean = true
    override val job: Deferred<ImageResult> = CompletableDeferred<ImageResult>().apply { cancel() }
    override fun dispose() = Unit
}
