/*
 * Dagger Factory that supplies the release List<Logger>. On each get() it fetches one
 * GalroTroAppLogger and one RemoteLogger from their providers and returns them together in a list
 * that callers cannot modify.
 */
package com.galrotro.android.log;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.remotelogger.RemoteLogger;
import com.galrotro.android.utilities.GalroTroAppLogger;
import com.galrotro.java.util.Lists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public final class ReleaseLoggerModule_ProvideLoggerListFactory implements Factory<List<Logger>> {
    private final ReleaseLoggerModule module;

    private final Provider<GalroTroAppLogger> appLoggerProvider;

    private final Provider<RemoteLogger> remoteLoggerProvider;

    private ReleaseLoggerModule_ProvideLoggerListFactory(
            ReleaseLoggerModule module,
            Provider<GalroTroAppLogger> appLoggerProvider,
            Provider<RemoteLogger> remoteLoggerProvider) {
        assert module != null;
        this.module = module;
        assert appLoggerProvider != null;
        this.appLoggerProvider = appLoggerProvider;
        assert remoteLoggerProvider != null;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public List<Logger> get() {
        return Preconditions.checkNotNull(
            Collections.unmodifiableList(
                    Lists.of(new Logger[]{
                            appLoggerProvider.get(),
                            remoteLoggerProvider.get()})),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; parameter order matches the constructor, app logger provider before
     * remote logger provider.
     */
    public static Factory<List<Logger>> create(
            ReleaseLoggerModule module,
            Provider<GalroTroAppLogger> appLoggerProvider,
            Provider<RemoteLogger> remoteLoggerProvider) {
        return new ReleaseLoggerModule_ProvideLoggerListFactory(
            module,
            appLoggerProvider,
            remoteLoggerProvider);
    }
}
