package com.galrotro.android.shortcuts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the AppShortcutsControllerInitializer binding, named after the providing
 * method in AppShortcutsInitializerModule. It is unscoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppShortcutsInitializerModule_ProvideAppShortcutsControllerInitializerFactory implements Factory<AppShortcutsControllerInitializer> {
    @Override
    public final AppShortcutsControllerInitializer get() {
        throw null;
    }
}
