/*
 * Passes a successful identity result to the Single emitter, unless the AtomicBoolean shared with
 * MParticleWrapperImplCancellable shows the subscription was cancelled first.
 */
package com.galrotro.android.analytics

import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.TaskSuccessListener
import io.reactivex.SingleEmitter
import java.util.concurrent.atomic.AtomicBoolean

internal class MParticleWrapperImplSuccessListener(
    private val cancelled: AtomicBoolean,
    private val emitter: SingleEmitter<IdentityApiResult>
) : TaskSuccessListener {
    override fun onSuccess(result: IdentityApiResult) {
        if (!cancelled.get()) {
            emitter.onSuccess(result)
        }
    }
}
