/*
 * Turns a failed mParticle identity task into an MParticleIdentityException on the Single emitter,
 * unless the shared flag shows the subscription was cancelled; the HTTP response itself is not
 * passed on.
 */
package com.galrotro.android.analytics

import com.mparticle.identity.IdentityApiResult
import com.mparticle.identity.IdentityHttpResponse
import com.mparticle.identity.TaskFailureListener
import io.reactivex.SingleEmitter
import java.util.concurrent.atomic.AtomicBoolean

internal class MParticleWrapperImplFailureListener(
    private val cancelled: AtomicBoolean,
    private val emitter: SingleEmitter<IdentityApiResult>
) : TaskFailureListener {
    override fun onFailure(response: IdentityHttpResponse?) {
        if (!cancelled.get()) {
            emitter.onError(MParticleWrapperImpl.MParticleIdentityException())
        }
    }
}
