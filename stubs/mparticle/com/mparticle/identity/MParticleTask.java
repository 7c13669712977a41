// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.identity;

/**
 * A task that is already finished. Listeners added afterwards are called at once on the calling
 * thread, so callers that block on the result never wait forever.
 */
public final class MParticleTask {
    private final IdentityApiResult result;
    private final IdentityHttpResponse failure;

    private MParticleTask(IdentityApiResult result, IdentityHttpResponse failure) {
        this.result = result;
        this.failure = failure;
    }

    static MParticleTask failed(IdentityHttpResponse failure) {
        return new MParticleTask(null, failure);
    }

    public MParticleTask addSuccessListener(TaskSuccessListener listener) {
        if (failure == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public MParticleTask addFailureListener(TaskFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }
}
