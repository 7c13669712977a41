/*
 * Dagger factory that wraps a single SgNotificationsImpl provider and produces an
 * SgNotificationsImplInitializer; get() resolves the provider and hands the result to newInstance,
 * so the constructor call lives in one place.
 */
package com.galrotro.android.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SgNotificationsImplInitializer_Factory implements Factory<SgNotificationsImplInitializer> {
    private final Provider<SgNotificationsImpl> sgNotificationsImplProvider;

    public SgNotificationsImplInitializer_Factory(Provider<SgNotificationsImpl> sgNotificationsImplProvider) {
        this.sgNotificationsImplProvider = sgNotificationsImplProvider;
    }

    @Override
    public SgNotificationsImplInitializer get() {
        return newInstance(sgNotificationsImplProvider.get());
    }

    /**
     * Static entry point that builds the factory from a provider without calling its constructor
     * directly.
     */
    public static SgNotificationsImplInitializer_Factory create(Provider<SgNotificationsImpl> sgNotificationsImplProvider) {
        return new SgNotificationsImplInitializer_Factory(sgNotificationsImplProvider);
    }

    /**
     * Constructs the initializer from an already resolved SgNotificationsImpl, so code that holds
     * the object can skip the provider.
     */
    public static SgNotificationsImplInitializer newInstance(SgNotificationsImpl sgNotificationsImpl) {
        return new SgNotificationsImplInitializer(sgNotificationsImpl);
    }
}
