/*
 * Static helper that takes the repository module and a LegacyWidgetsRepository, checks both for
 * null and returns nothing.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsRepository;

import dagger.internal.Provider;

public abstract class DayOfEventRepositoryModule_ProvideWidgetPurgerFactory implements Provider {

    public static void provideWidgetPurger(DayOfEventRepositoryModule module, LegacyWidgetsRepository legacyWidgetsRepository) {
        module.getClass();
        // getClass() throws NullPointerException here if the repository argument is null.
        legacyWidgetsRepository.getClass();
    }
}
