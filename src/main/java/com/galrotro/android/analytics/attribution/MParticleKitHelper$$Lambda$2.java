/*
 * Supplies one shared Func1 that casts its input to Boolean and returns it unchanged; null passes
 * through, and any non-Boolean input throws ClassCastException.
 */
package com.galrotro.android.analytics.attribution;

import rx.functions.Func1;

public final class MParticleKitHelper$$Lambda$2 implements Func1 {
    private static final MParticleKitHelper$$Lambda$2 instance;
    
    static {
        instance = new MParticleKitHelper$$Lambda$2();
    }
    
    private MParticleKitHelper$$Lambda$2() {
    }
    
    public static Func1 lambdaFactory$() {
        return MParticleKitHelper$$Lambda$2.instance;
    }
    
    @Override
    public Object call(final Object o) {
        return (Boolean) o;
    }
}
