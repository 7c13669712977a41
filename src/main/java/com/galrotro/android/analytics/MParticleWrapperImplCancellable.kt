/*
 * Sets the shared flag when the Single subscription is cancelled, so both task listeners stop
 * emitting.
 */
package com.galrotro.android.analytics

import io.reactivex.functions.Cancellable
import java.util.concurrent.atomic.AtomicBoolean

internal class MParticleWrapperImplCancellable(
    private val cancelled: AtomicBoolean
) : Cancellable {
    override fun cancel() {
        cancelled.set(true)
    }
}
