// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.identity;

public final class IdentityApiResult {
    private final MParticleUser user;

    public IdentityApiResult(MParticleUser user) {
        this.user = user;
    }
}
