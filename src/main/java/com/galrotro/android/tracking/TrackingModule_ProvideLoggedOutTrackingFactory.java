package com.galrotro.android.tracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingModule_ProvideLoggedOutTrackingFactory implements Factory {
    private final TrackingModule module;

    @Override
    public final Object get() {
        // Each call builds a new LoggedOutTrackingImpl, so the null check can never fail here.
        return (LoggedOutTracking) Preconditions.checkNotNull(new LoggedOutTrackingImpl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TrackingModule_ProvideLoggedOutTrackingFactory(TrackingModule module) {
        // Assertions run only when enabled; otherwise a null module is stored silently.
        assert module != null;
        this.module = module;
    }

    public static Factory<LoggedOutTracking> create(TrackingModule module) {
        return new TrackingModule_ProvideLoggedOutTrackingFactory(module);
    }
}
