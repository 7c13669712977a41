/*
 * Dagger Factory that supplies the LoggerDecider binding as a RemoteLoggerDecider. On each get()
 * it pulls a CrashReporter and a work Scheduler from their providers, wraps the reporter in a
 * RemoteLoggerDebuggerAdapter, and hands both to the decider, so each call yields a new decider
 * with a new adapter.
 */
package com.galrotro.android.log;

import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.remotelogger.LoggerDecider;
import com.galrotro.android.remotelogger.RemoteLoggerDecider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ReleaseLoggerModule_ProvideLoggerDeciderFactory implements Factory<LoggerDecider> {
    private final ReleaseLoggerModule module;

    private final Provider<CrashReporter> crashReporterProvider;

    /**
     * Scheduler handed to the decider as its second constructor argument.
     */
    private final Provider<Scheduler> workSchedulerProvider;

    private ReleaseLoggerModule_ProvideLoggerDeciderFactory(
            ReleaseLoggerModule module,
            Provider<CrashReporter> crashReporterProvider,
            Provider<Scheduler> workSchedulerProvider) {
        assert module != null;
        this.module = module;
        assert crashReporterProvider != null;
        this.crashReporterProvider = crashReporterProvider;
        assert workSchedulerProvider != null;
        this.workSchedulerProvider = workSchedulerProvider;
    }

    @Override
    public LoggerDecider get() {
        return Preconditions.checkNotNull(
            new RemoteLoggerDecider(
                    new RemoteLoggerDebuggerAdapter(crashReporterProvider.get()),
                    workSchedulerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; the constructor is private, so instances come only from here.
     */
    public static Factory<LoggerDecider> create(
            ReleaseLoggerModule module,
            Provider<CrashReporter> crashReporterProvider,
            Provider<Scheduler> workSchedulerProvider) {
        return new ReleaseLoggerModule_ProvideLoggerDeciderFactory(
            module,
            crashReporterProvider,
            workSchedulerProvider);
    }
}
