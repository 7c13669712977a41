/*
 * Builds IterableAppInitializable instances for Dagger from five injected providers: the
 * constructor only stores them, and each get() call resolves all five and passes the results to
 * the IterableAppInitializable constructor. Nothing is resolved until get() runs, so the providers
 * can be wired before the objects they supply exist.
 */
package com.galrotro.android.notification;

import com.galrotro.android.notificationhub.core.logic.IsNotificationHubEnabledLogic;
import com.galrotro.android.notificationhub.data.iterable.IterableAppVisibility;
import com.galrotro.android.notificationhub.data.iterable.IterableIdentityController;
import com.galrotro.coroutines.core.MainDispatcher;
import com.iterable.iterableapi.IterableAuthHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IterableAppInitializable_Factory implements Factory<IterableAppInitializable> {
    /**
     * All five provider fields are final and set only by the constructor, so one factory always
     * resolves from the same providers.
     */
    private final Provider<IsNotificationHubEnabledLogic> isNotificationHubEnabledProvider;
    private final Provider<IterableAuthHandler> authHandlerProvider;
    private final Provider<IterableIdentityController> identityControllerProvider;
    private final Provider<IterableAppVisibility> appVisibilityProvider;
    private final Provider<MainDispatcher> mainDispatcherProvider;

    public IterableAppInitializable_Factory(Provider<IsNotificationHubEnabledLogic> isNotificationHubEnabledProvider,
            Provider<IterableAuthHandler> authHandlerProvider, Provider<IterableIdentityController> identityControllerProvider,
            Provider<IterableAppVisibility> appVisibilityProvider, Provider<MainDispatcher> mainDispatcherProvider) {
        this.isNotificationHubEnabledProvider = isNotificationHubEnabledProvider;
        this.authHandlerProvider = authHandlerProvider;
        this.identityControllerProvider = identityControllerProvider;
        this.appVisibilityProvider = appVisibilityProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    @Override
    public IterableAppInitializable get() {
        // Calls each provider's get() left to right and returns a new IterableAppInitializable;
        // whether dependencies are shared between calls depends on how each provider is scoped,
        // not on this factory.
        return new IterableAppInitializable(isNotificationHubEnabledProvider.get(), authHandlerProvider.get(),
                identityControllerProvider.get(), appVisibilityProvider.get(), mainDispatcherProvider.get());
    }

    public static final class InstanceHolder {
    }
}
