/*
 * Holds a single instance, created in the static block and returned by lambdaFactory$, whose
 * call() casts its argument to Boolean and returns it; any other type throws ClassCastException.
 */
package com.galrotro.android.analytics.attribution;

import rx.functions.Func1;

public final class MParticleKitHelper$$Lambda$4 implements Func1 {
    private static final MParticleKitHelper$$Lambda$4 instance;
    
    static {
        instance = new MParticleKitHelper$$Lambda$4();
    }
    
    private MParticleKitHelper$$Lambda$4() {
    }
    
    public static Func1 lambdaFactory$() {
        return MParticleKitHelper$$Lambda$4.instance;
    }
    
    @Override
    public Object call(final Object o) {
        return (Boolean) o;
    }
}
