/*
 * Builds an AppShortcutsControllerInitializer from two injected providers: the shortcuts
 * controller and the main dispatcher. Each get() call pulls one value from each provider and wraps
 * them in a fresh initializer, so whether instances are shared depends on those providers' own
 * bindings. The static create method is a shorthand for the public constructor; both only store
 * the providers and resolve nothing until get() runs.
 */
package com.galrotro.android.shortcuts;

import com.galrotro.coroutines.core.MainDispatcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppShortcutsInitializerModule_ProvideAppShortcutsControllerInitializerFactory implements Factory<AppShortcutsControllerInitializer> {
    /**
     * Source of the controller passed first to the initializer; it is queried once per get() call.
     */
    private final Provider<AppShortcutsController> appShortcutsControllerProvider;

    /**
     * Source of the main dispatcher passed as the initializer's second argument.
     */
    private final Provider<MainDispatcher> mainContextProvider;

    public AppShortcutsInitializerModule_ProvideAppShortcutsControllerInitializerFactory(
            Provider<AppShortcutsController> appShortcutsControllerProvider, Provider<MainDispatcher> mainContextProvider) {
        this.appShortcutsControllerProvider = appShortcutsControllerProvider;
        this.mainContextProvider = mainContextProvider;
    }

    @Override
    public final AppShortcutsControllerInitializer get() {
        // The controller is fetched before the dispatcher, which is the order the initializer's
        // constructor takes them.
        return new AppShortcutsControllerInitializer(appShortcutsControllerProvider.get(), mainContextProvider.get());
    }

    /**
     * Returns a new factory around the given providers; it does not cache or reuse factory
     * instances.
     */
    public static AppShortcutsInitializerModule_ProvideAppShortcutsControllerInitializerFactory create(
            Provider<AppShortcutsController> appShortcutsControllerProvider, Provider<MainDispatcher> mainContextProvider) {
        return new AppShortcutsInitializerModule_ProvideAppShortcutsControllerInitializerFactory(appShortcutsControllerProvider, mainContextProvider);
    }
}
