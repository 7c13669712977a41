// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.internal;

/**
 * Obfuscated kit-loading holder. The stand-in bundles no kits, so loading is finished as soon as it
 * is asked about.
 */
public final class d {
    private volatile KitManager kitManager;

    /** Keeps the kit manager handed over by the caller. */
    public static void $r8$lambda$hXJhcFDfc1aNlBdzMenU75aZZtg(d owner, KitManager kitManager) {
        owner.kitManager = kitManager;
    }

    /** There are no kits to wait for, so the callback runs at once. */
    public static void $r8$lambda$2jpIo48XMuILwHM1FgF3dgboIKo(d owner, KitsLoadedCallback callback) {
        callback.onKitsLoaded();
    }
}
