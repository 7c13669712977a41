/*
 * Wraps a tracker and a kit number as a Callable whose call() asks the tracker whether that kit is
 * active and returns the answer as an Object. lambdaFactory$ is the only way to build one.
 */
package com.galrotro.android.analytics.attribution;

import com.galrotro.android.analytics.MParticleTracker;

import java.util.concurrent.Callable;

public final class MParticleKitHelper$$Lambda$1 implements Callable {
    private final MParticleTracker tracker;
    private final int kit;
    
    private MParticleKitHelper$$Lambda$1(final MParticleTracker tracker, final int kit) {
        this.tracker = tracker;
        this.kit = kit;
    }
    
    public static Callable lambdaFactory$(final MParticleTracker mParticleTracker, final int n) {
        return new MParticleKitHelper$$Lambda$1(mParticleTracker, n);
    }
    
    @Override
    public Object call() {
        return this.tracker.isKitActive(this.kit);
    }
}
