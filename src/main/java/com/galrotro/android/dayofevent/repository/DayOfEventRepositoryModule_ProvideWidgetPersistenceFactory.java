/*
 * Static helper that accepts the repository module and a WidgetsPersistenceImpl, checks the module
 * for null and returns nothing.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsPersistenceImpl;

import dagger.internal.Provider;

public abstract class DayOfEventRepositoryModule_ProvideWidgetPersistenceFactory implements Provider {

    public static void provideWidgetPersistence(DayOfEventRepositoryModule module, WidgetsPersistenceImpl asLegacyWidgetPersistence) {
        module.getClass();
    }
}
