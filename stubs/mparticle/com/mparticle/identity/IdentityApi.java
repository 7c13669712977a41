// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.identity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Signed-out, offline identity: no user is ever identified, and login and logout fail at once with
 * an offline response (HTTP code 0).
 */
public final class IdentityApi {
    private final List<IdentityStateListener> listeners = new CopyOnWriteArrayList<>();

    /** Kept for the life of the instance; it is never called because the user never changes. */
    public void addIdentityStateListener(IdentityStateListener listener) {
        listeners.add(listener);
    }

    public MParticleTask login(IdentityApiRequest request) {
        return MParticleTask.failed(new IdentityHttpResponse(IdentityHttpResponse.OFFLINE, "No network connection"));
    }

    public MParticleTask logout(IdentityApiRequest request) {
        return MParticleTask.failed(new IdentityHttpResponse(IdentityHttpResponse.OFFLINE, "No network connection"));
    }
}
