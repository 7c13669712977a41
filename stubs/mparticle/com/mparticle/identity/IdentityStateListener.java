// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.identity;

public interface IdentityStateListener {
    void onUserIdentified(MParticleUser newUser, MParticleUser previousUser);
}
