/*
 * Dagger Factory that supplies the RemoteLogger binding as a RemoteLoggerImpl. Each get() asks its
 * providers for the API client, the LoggerDecider, a CrashReporter and a work Scheduler, wraps the
 * reporter in a fresh RemoteLoggerDebuggerAdapter, and passes everything to the constructor.
 * Whether the decider is the same instance other objects see depends on how deciderProvider is
 * scoped.
 */
package com.galrotro.android.log;

import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.remotelogger.LoggerDecider;
import com.galrotro.android.remotelogger.RemoteLogger;
import com.galrotro.android.remotelogger.RemoteLoggerImpl;
import com.galrotro.android.remotelogger.api.RemoteLoggerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ReleaseLoggerModule_ProvideRemoteLoggerFactory implements Factory<RemoteLogger> {
    private final ReleaseLoggerModule module;

    private final Provider<RemoteLoggerApi> apiProvider;

    private final Provider<LoggerDecider> deciderProvider;

    private final Provider<CrashReporter> crashReporterProvider;

    private final Provider<Scheduler> workSchedulerProvider;

    private ReleaseLoggerModule_ProvideRemoteLoggerFactory(
            ReleaseLoggerModule module,
            Provider<RemoteLoggerApi> apiProvider,
            Provider<LoggerDecider> deciderProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<Scheduler> workSchedulerProvider) {
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert deciderProvider != null;
        this.deciderProvider = deciderProvider;
        assert crashReporterProvider != null;
        this.crashReporterProvider = crashReporterProvider;
        assert workSchedulerProvider != null;
        this.workSchedulerProvider = workSchedulerProvider;
    }

    @Override
    public RemoteLogger get() {
        // Arguments are evaluated left to right, so providers that build on demand run in this
        // order: API, decider, crash reporter, scheduler.
        return Preconditions.checkNotNull(
            new RemoteLoggerImpl(
                    apiProvider.get(),
                    deciderProvider.get(),
                    new RemoteLoggerDebuggerAdapter(crashReporterProvider.get()),
                    workSchedulerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; the five parameters must stay in the constructor's order.
     */
    public static Factory<RemoteLogger> create(
            ReleaseLoggerModule module,
            Provider<RemoteLoggerApi> apiProvider,
            Provider<LoggerDecider> deciderProvider,
            Provider<CrashReporter> crashReporterProvider,
            Provider<Scheduler> workSchedulerProvider) {
        return new ReleaseLoggerModule_ProvideRemoteLoggerFactory(
            module,
            apiProvider,
            deciderProvider,
            crashReporterProvider,
            workSchedulerProvider);
    }
}
