/*
 * Dagger factory that supplies the AndroidIdProvider binding. Each get() fetches the Application
 * and wraps it in a new AndroidSecureIdProvider, which reads Settings.Secure.ANDROID_ID only when
 * provideAndroidId is called. Instances are made only through create.
 */
package com.galrotro.android.androidid;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} implementation for {@link AndroidIdControllerModule}.
 */
public final class AndroidIdControllerModule_ProvideAndroidIdProviderFactory
        implements Factory<AndroidIdProvider> {
    private final AndroidIdControllerModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Creates {@link Factory} implementation named
     * "AndroidIdControllerModule_ProvideAndroidIdProviderFactory".
     */
    @SuppressWarnings("unused")
    private AndroidIdControllerModule_ProvideAndroidIdProviderFactory(
            AndroidIdControllerModule module, Provider<Application> applicationProvider) {
        // These asserts only run with assertions enabled. Without them, a null provider surfaces
        // as a NullPointerException in get().
        assert null != module;
        this.module = module;
        assert null != applicationProvider;
        this.applicationProvider = applicationProvider;
    }

    /** Builds a new {@link AndroidSecureIdProvider} for the provided application. */
    @Override
    public final AndroidIdProvider get() {
        // No instance is cached: each call builds a new provider around whatever Application the
        // provider returns.
        Application application = applicationProvider.get();
        AndroidIdProvider result =
                Preconditions.checkNotNull(
                        new AndroidSecureIdProvider(application),
                        "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<AndroidIdProvider> create(
            AndroidIdControllerModule module, Provider<Application> applicationProvider) {
        return new AndroidIdControllerModule_ProvideAndroidIdProviderFactory(
                module, applicationProvider);
    }
}
