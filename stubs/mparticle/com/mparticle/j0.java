// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle;

/** Obfuscated single-method callback the app implements. */
public interface j0 {
    void a();
}
