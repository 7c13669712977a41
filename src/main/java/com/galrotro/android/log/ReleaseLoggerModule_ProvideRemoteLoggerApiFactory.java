/*
 * Dagger Factory that supplies RemoteLoggerApi as a RemoteLoggerApiImpl, built on each get() from
 * the interceptors of the injected OkHttpClient, a fixed base address and the injected Gson.
 */
package com.galrotro.android.log;

import com.google.gson.Gson;
import com.galrotro.android.remotelogger.api.RemoteLoggerApi;
import com.galrotro.android.remotelogger.api.RemoteLoggerApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ReleaseLoggerModule_ProvideRemoteLoggerApiFactory implements Factory<RemoteLoggerApi> {
    private final ReleaseLoggerModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    private ReleaseLoggerModule_ProvideRemoteLoggerApiFactory(
            ReleaseLoggerModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RemoteLoggerApi get() {
        return Preconditions.checkNotNull(
            new RemoteLoggerApiImpl(
                    okHttpClientProvider.get().interceptors(),
                    "https://requests.example",
                    gsonProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; the constructor is private, and its parameters come in the same order as
     * here.
     */
    public static Factory<RemoteLoggerApi> create(
            ReleaseLoggerModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider) {
        return new ReleaseLoggerModule_ProvideRemoteLoggerApiFactory(
            module,
            okHttpClientProvider,
            gsonProvider);
    }
}
