/*
 * Supplies one shared Func1 that takes a BroadcastObservable.Broadcast and returns whether its
 * intent's action starts with the MPARTICLE_SERVICE_PROVIDER_ACTIVE_ prefix. The match is
 * case-sensitive, and any suffix is accepted.
 */
package com.galrotro.android.analytics.attribution;

import com.galrotro.android.rx.BroadcastObservable;

import rx.functions.Func1;

public final class MParticleKitHelper$$Lambda$3 implements Func1 {
    private static final MParticleKitHelper$$Lambda$3 instance;
    
    static {
        instance = new MParticleKitHelper$$Lambda$3();
    }
    
    private MParticleKitHelper$$Lambda$3() {
    }
    
    public static Func1 lambdaFactory$() {
        return MParticleKitHelper$$Lambda$3.instance;
    }
    
    @Override
    public Object call(final Object o) {
        return ((BroadcastObservable.Broadcast)o).intent.getAction().startsWith("MPARTICLE_SERVICE_PROVIDER_ACTIVE_");
    }
}
