// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.internal;

public interface KitsLoadedCallback {
    void onKitsLoaded();
}
