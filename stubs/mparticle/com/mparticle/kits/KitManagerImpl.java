// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.kits;

import com.mparticle.internal.KitManager;
import com.mparticle.internal.KitsLoadedCallback;

/** No kits are bundled, so loading finishes as soon as it is asked about. */
public final class KitManagerImpl implements KitManager {
    public static void $r8$lambda$lHLpvmq04PtgoJLPu_eSVCfcdgM(KitManagerImpl manager, KitsLoadedCallback callback) {
        callback.onKitsLoaded();
    }

    public static void $r8$lambda$nmdZ9vtgY1KNL0QzI5d0Mcakg8Q(KitManagerImpl manager, KitsLoadedCallback callback) {
        callback.onKitsLoaded();
    }
}
