/*
 * Builds SupportInfoRetrofitRepository instances from a provider of SupportInfoApi. Callers obtain
 * the factory only through create, because the constructor is private. get() resolves the API from
 * the provider on each call and passes it to newInstance. newInstance also lets code build a
 * repository directly from an API object it already has.
 */
package com.galrotro.android.support.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SupportInfoRetrofitRepository_Factory implements Factory<SupportInfoRetrofitRepository> {
    /**
     * Only dependency; it is resolved lazily inside get(), not when the factory is created.
     */
    private final Provider<SupportInfoApi> supportInfoApiProvider;

    /**
     * Private, so create is the sole entry point for building this factory.
     */
    private SupportInfoRetrofitRepository_Factory(Provider<SupportInfoApi> supportInfoApiProvider) {
        this.supportInfoApiProvider = supportInfoApiProvider;
    }

    @Override
    public final SupportInfoRetrofitRepository get() {
        // Each call yields a new repository, built around whatever API object the provider returns
        // at that moment.
        return newInstance(supportInfoApiProvider.get());
    }

    /**
     * Stores the provider without calling it.
     */
    public static SupportInfoRetrofitRepository_Factory create(Provider<SupportInfoApi> supportInfoApiProvider) {
        return new SupportInfoRetrofitRepository_Factory(supportInfoApiProvider);
    }

    /**
     * Constructs the repository directly, with no provider involved.
     */
    public static SupportInfoRetrofitRepository newInstance(SupportInfoApi supportInfoApi) {
        return new SupportInfoRetrofitRepository(supportInfoApi);
    }
}
