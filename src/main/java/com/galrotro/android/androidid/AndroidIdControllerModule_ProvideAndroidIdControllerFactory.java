package com.galrotro.android.androidid;

import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} implementation for {@link AndroidIdControllerModule}.
 */
public final class AndroidIdControllerModule_ProvideAndroidIdControllerFactory
        implements Factory<AndroidIdController> {
    /**
     * Stored but never read by get().
     */
    private final AndroidIdControllerModule module;

    private final Provider<AndroidIdProvider> fetcherProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * Creates {@link Factory} implementation named
     * "AndroidIdControllerModule_ProvideAndroidIdControllerFactory".
     */
    @SuppressWarnings("unused")
    private AndroidIdControllerModule_ProvideAndroidIdControllerFactory(
            AndroidIdControllerModule module,
            Provider<AndroidIdProvider> fetcherProvider,
            Provider<Logger> loggerProvider) {
        // Asserts only run when assertions are enabled. Otherwise a null provider fails later, in
        // get(), with a NullPointerException.
        assert null != module;
        this.module = module;
        assert null != fetcherProvider;
        this.fetcherProvider = fetcherProvider;
        assert null != loggerProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Builds a new {@link AndroidIdControllerImpl} from the provided fetcher and logger.
     */
    @Override
    public final AndroidIdController get() {
        // Every get() pulls fresh dependencies and builds a new controller. Nothing is cached in
        // this factory.
        AndroidIdProvider fetcher = fetcherProvider.get();
        Logger logger = loggerProvider.get();
        // The check cannot fire for a freshly constructed object, but it keeps the non-null
        // @Provides contract explicit.
        AndroidIdController result =
                Preconditions.checkNotNull(
                        new AndroidIdControllerImpl(fetcher, logger),
                        "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static Factory<AndroidIdController> create(
            AndroidIdControllerModule module,
            Provider<AndroidIdProvider> fetcherProvider,
            Provider<Logger> loggerProvider) {
        return new AndroidIdControllerModule_ProvideAndroidIdControllerFactory(
                module, fetcherProvider, loggerProvider);
    }
}
