/*
 * Dagger Factory behind the release logging module's GalroTroAppLogger binding, built from a
 * CrashReporter. The constructor is private, so the static create() is the only way to obtain one.
 */
package com.galrotro.android.log;

import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.utilities.GalroTroAppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a new GalroTroAppLogger on every get(), backed by whatever the crash-reporter provider
 * returns at that moment.
 */
public final class ReleaseLoggerModule_ProvideGalroTroAppLoggerFactory implements Factory<GalroTroAppLogger> {
    private final ReleaseLoggerModule module;

    private final Provider<CrashReporter> crashReporterProvider;

    private ReleaseLoggerModule_ProvideGalroTroAppLoggerFactory(
            ReleaseLoggerModule module,
            Provider<CrashReporter> crashReporterProvider) {
        // These non-null checks run only when Java assertions are enabled; otherwise a null
        // provider is stored and fails later, at the first get().
        assert module != null;
        this.module = module;
        assert crashReporterProvider != null;
        this.crashReporterProvider = crashReporterProvider;
    }

    @Override
    public GalroTroAppLogger get() {
        // checkNotNull always passes here because a newly constructed object is never null, so its
        // message cannot appear from this method.
        return Preconditions.checkNotNull(
            new GalroTroAppLogger(
                    crashReporterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GalroTroAppLogger> create(
            ReleaseLoggerModule module,
            Provider<CrashReporter> crashReporterProvider) {
        return new ReleaseLoggerModule_ProvideGalroTroAppLoggerFactory(
            module,
            crashReporterProvider);
    }
}
