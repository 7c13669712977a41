/*
 * Disposes the receiver once the scope's job completes for any reason, including failure or
 * cancellation.
 */
package com.galrotro.coroutines.rx2

import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

public fun Disposable.disposeWith(scope: CoroutineScope) {
	scope.coroutineContext.job.invokeOnCompletion {
		dispose()
	}
}
