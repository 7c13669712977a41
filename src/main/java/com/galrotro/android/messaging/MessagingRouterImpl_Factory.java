/*
 * Builds a MessagingRouterImpl from a Logger. get() resolves the logger provider and passes the
 * result to newInstance, which calls the constructor.
 */
package com.galrotro.android.messaging;

import com.galrotro.android.contract.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MessagingRouterImpl_Factory implements Factory<MessagingRouterImpl> {
    private final Provider<Logger> loggerProvider;

    public MessagingRouterImpl_Factory(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public MessagingRouterImpl get() {
        // The logger is fetched on every call, and nothing is cached here, so each get() returns a
        // new router.
        return newInstance(loggerProvider.get());
    }

    public static MessagingRouterImpl_Factory create(Provider<Logger> loggerProvider) {
        return new MessagingRouterImpl_Factory(loggerProvider);
    }

    /**
     * Can be used directly when a Logger is already at hand, without going through a provider.
     */
    public static MessagingRouterImpl newInstance(Logger logger) {
        return new MessagingRouterImpl(logger);
    }
}
